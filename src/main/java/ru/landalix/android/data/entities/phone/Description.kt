/*
 * Holds the text fields for a Category; keyWords and language are untyped Any values.
 */
package ru.landalix.android.data.entities.phone

data class Description(
    val description: String,
    val friendlyUrl: String,
    val highlights: String,
    val id: Int,
    val keyWords: Any,
    val language: Any,
    val metaDescription: String,
    val name: String,
    val title: String
)
