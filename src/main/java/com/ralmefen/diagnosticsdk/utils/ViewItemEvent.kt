/*
 * BaseEvent carrying an item's id, name, category, variant, brand, optional price and currency.
 */
package com.ralmefen.diagnosticsdk.utils

class ViewItemEvent(
    val id: String,
    val name: String?,
    val category: String?,
    val variant: String,
    val brand: String,
    val price: Double?,
    val currency: String,
) : BaseEvent
