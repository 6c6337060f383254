/*
 * Holds one sell session's status, intake type, price and order details, and is Serializable for
 * Java serialization.
 */
package ru.landalix.android.domain.entities

import java.io.Serializable

data class SellPhoneEntity(
    val sellSession: String?,
    val sellSessionStatus: String?,
    val intakeType: String?,
    val name: String?,
    val price: String?,
    val orderNumber: Long?,
    val deliveryAddress: String?
): Serializable
