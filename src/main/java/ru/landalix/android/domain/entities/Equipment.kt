/*
 * Names one piece of equipment and flags whether it's included.
 */
package ru.landalix.android.domain.entities

data class Equipment(
    val name:String,
    val included:Boolean
)
