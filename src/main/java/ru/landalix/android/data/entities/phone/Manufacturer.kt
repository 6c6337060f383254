/*
 * Manufacturer record holding a code, numeric id, order and DescriptionXX value.
 */
package ru.landalix.android.data.entities.phone

data class Manufacturer(
    val code: String,
    val description: DescriptionXX,
    val id: Int,
    val order: Int
)
