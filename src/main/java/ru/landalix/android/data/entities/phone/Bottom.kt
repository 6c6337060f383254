/*
 * Holds a single abrasion flag that, unlike Back, may be null.
 */
package ru.landalix.android.data.entities.phone

data class Bottom(
    val abrasion: Boolean?
)
