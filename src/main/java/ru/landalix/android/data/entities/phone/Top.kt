/*
 * Records top-side abrasion and chip count; unlike RightSide, neither field may be null.
 */
package ru.landalix.android.data.entities.phone

data class Top(
    val abrasion: Boolean,
    val minorChip: Int
)
