package ru.landalix.android.domain.entities

/**
 * One row of the phone's characteristics: its name and its value.
 */
data class CharacteristicRow(
    val name: String?,
    val value: String?
)
