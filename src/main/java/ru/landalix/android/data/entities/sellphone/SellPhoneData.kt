/*
 * Pairs a list of sell sessions with a separately supplied total count.
 */
package ru.landalix.android.data.entities.sellphone

data class SellPhoneData(
    val sellSessions: List<SellSession>,
    val total: Int
)
