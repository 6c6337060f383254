/*
 * Like Description, but keyWords and language are Strings, and description and friendlyUrl may be
 * null.
 */
package ru.landalix.android.data.entities.phone

data class DescriptionX(
    val description: String?,
    val friendlyUrl: String? = null,
    val highlights: String,
    val id: Int,
    val keyWords: String,
    val language: String,
    val metaDescription: String,
    val name: String,
    val title: String
)
