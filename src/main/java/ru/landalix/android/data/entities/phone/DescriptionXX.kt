/*
 * Holds one description record: id is a non-null Int and name is a nullable String, and every
 * other field is typed Any.
 */
package ru.landalix.android.data.entities.phone

data class DescriptionXX(
    val description: Any,
    val friendlyUrl: Any,
    val highlights: Any,
    val id: Int,
    val keyWords: Any,
    val language: Any,
    val metaDescription: Any,
    val name: String?,
    val title: Any
)
