/*
 * Holds a single abrasion flag, which is non-nullable and so always present.
 */
package ru.landalix.android.data.entities.phone

data class Back(
    val abrasion: Boolean
)
