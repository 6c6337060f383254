/*
 * Pairs a property definition with its selected value, type and read-only flag.
 */
package ru.landalix.android.data.entities.phone

data class Property(
    val code: String,
    val id: Int,
    val property: PropertyX,
    val propertyValue: PropertyValue,
    val readOnly: Boolean,
    val type: String
)
