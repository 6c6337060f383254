/*
 * Has the same fields as DescriptionXX, but language and name are both non-null Strings here.
 */
package ru.landalix.android.data.entities.phone

data class DescriptionXXXX(
    val description: Any,
    val friendlyUrl: Any,
    val highlights: Any,
    val id: Int,
    val keyWords: Any,
    val language: String,
    val metaDescription: Any,
    val name: String,
    val title: Any
)
