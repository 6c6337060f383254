/*
 * Has the same fields as DescriptionXX plus priceAppender, but here language is a non-null String
 * and name is Any.
 */
package ru.landalix.android.data.entities.phone

data class DescriptionXXX(
    val description: Any,
    val friendlyUrl: Any,
    val highlights: Any,
    val id: Int,
    val keyWords: Any,
    val language: String,
    val metaDescription: Any,
    val name: Any,
    val priceAppender: Any,
    val title: Any
)
