/*
 * Keeps only sessions in status ORDER_START whose order uses COURIER intake.
 */
@file:JvmName("SellPhoneDataKt")

package ru.landalix.android.data.entities.sellphone

fun List<SellSession>.filterCurrent(): List<SellSession> {
    return this.filter {
        // A null description or order fails the match.
        it.sellSession?.sellSessionStatus == "ORDER_START" && it.sellOrder?.intakeType == "COURIER"
    }
}
