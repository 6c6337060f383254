/*
 * Immutable record of three optional text fields, any of which may be null.
 */
package ru.landalix.android.data.entities.sellphone

data class PickPoint (
    val pickPointAddress: String?,
    val pickPointSignboard: String?,
    val pickPointWorktime: String?,
)
