/*
 * Defines a property with its code, name, option values and read-only flag.
 */
package ru.landalix.android.data.entities.phone

data class PropertyX(
    val code: String,
    val id: Int,
    val lang: Any,
    val name: String,
    val optionValues: List<Any>,
    val readOnly: Boolean,
    val type: Any
)
