/*
 * Holds one named parameter and its value, both plain strings.
 */
package ru.landalix.android.domain.entities

data class CharacteristicFieldItem(
    val paramName: String,
    val paramValue: String
)
