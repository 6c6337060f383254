/*
 * Order details for one sell session; every field may be null.
 */
package ru.landalix.android.data.entities.sellphone

data class SellOrder(
    val deliveryNumber: String?,
    val intakeType: String?,
    val orderNumber: Long?,
    val orderStatus: String?,
    val deliveryAddress: String?
)
