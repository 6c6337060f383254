/*
 * Holds one basket total entry with every field nullable. Its amount appears both as the string
 * total and as the Float value.
 */
package ru.landalix.android.data.entities.basket

data class Total(
    val code: String?,
    val discounted: Boolean?,
    val id: Int?,
    val module: String?,
    val order: Int?,
    val text: String?,
    val title: String?,
    val total: String?,
    val value: Float?
)
