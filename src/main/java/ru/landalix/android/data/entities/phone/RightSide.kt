/*
 * Records right-side wear; both fields are nullable, so either may be absent.
 */
package ru.landalix.android.data.entities.phone

data class RightSide(
    val abrasion: Boolean?,
    val majorChip: Int?
)
