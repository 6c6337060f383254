/*
 * Holds one language's text for an entity. Several fields are typed Any, so their JSON shape is
 * left open.
 */
package ru.landalix.android.data.entities

data class Description(
    val description: String,
    val friendlyUrl: Any,
    val highlights: Any,
    val id: Int,
    val keyWords: Any,
    val language: String,
    val metaDescription: Any,
    val name: String,
    val title: Any
)
