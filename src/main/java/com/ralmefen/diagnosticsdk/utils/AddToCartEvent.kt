package com.ralmefen.diagnosticsdk.utils

/**
 * Event for an item added to the cart; the fields of ViewItemEvent plus the quantity.
 */
class AddToCartEvent(
    val id: String?,
    val name: String?,
    val category: String?,
    val variant: String?,
    val brand: String?,
    val price: Double?,
    val currency: String?,
    val quantity: Int,
) : BaseEvent
