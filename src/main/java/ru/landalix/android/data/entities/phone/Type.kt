/*
 * Immutable value holding an id, code, description and two boolean flags.
 */
package ru.landalix.android.data.entities.phone

data class Type(
    val allowAddToCart: Boolean,
    val code: String,
    val description: DescriptionXXXX,
    val id: Int,
    val visible: Boolean
)
