/*
 * Groups a session's pick point, reports, order and description, each nullable.
 */
package ru.landalix.android.data.entities.sellphone

data class SellSession(
    val pickPoint: PickPoint?,
    val reports: List<Any>?,
    val sellOrder: SellOrder?,
    val sellSession: SellSessionDescription?
)
