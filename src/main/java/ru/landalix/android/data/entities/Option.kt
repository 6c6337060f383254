/*
 * Describes one option value, with numeric ids beside string codes and an order number.
 */
package ru.landalix.android.data.entities

data class Option(
    val code: String,
    val description: String,
    val name: String,
    val option: Int,
    val order: Int,
    val value: Int,
    val valueCode: String
)
