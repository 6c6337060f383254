/*
 * Describes a product variant, with its option values nested as a list of Option.
 */
package ru.landalix.android.data.entities

data class ReadableProductVariant(
    val code: String,
    val descId: Int,
    val name: String,
    val optionId: Int,
    val options: List<Option>,
    val order: Int
)
