/*
 * Immutable pairing of a string code with its integer id.
 */
package ru.landalix.android.data.entities.phone

data class Parent(
    val code: String,
    val id: Int
)
