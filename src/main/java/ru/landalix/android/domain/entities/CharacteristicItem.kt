/*
 * Groups CharacteristicFieldItem pairs under a shared title string.
 */
package ru.landalix.android.domain.entities

data class CharacteristicItem(
    val title: String,
    val characteristicFieldList: List<CharacteristicFieldItem>
)
