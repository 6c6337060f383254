/*
 * Describes one property value: name, sort order, default flag, and an untyped code and image.
 */
package ru.landalix.android.data.entities.phone

data class PropertyValue(
    val code: Any,
    val defaultValue: Boolean,
    val id: Int,
    val image: Any,
    val name: String,
    val sortOrder: Int,
    val values: List<Any>
)
