/*
 * Describes a manufacturer. Its description may be null, so readers must null-check it.
 */
package ru.landalix.android.data.entities

data class ReadableManufacturer(
    val code: String,
    val description: Description?,
    val id: Int,
    val order: Int
)
