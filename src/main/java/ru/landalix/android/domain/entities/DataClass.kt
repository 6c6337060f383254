package ru.landalix.android.domain.entities

/**
 * One row of the phone's characteristics: its name and its value.
 */
data class DataClass(
    val name: String?,
    val value: String?
)
