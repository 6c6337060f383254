/*
 * Holds a basket as immutable values; every field may be null except totals, which must be a list.
 */
package com.ralmefen.diagnosticsdk.entity.basket


data class BasketOut(

    val code: String?,
    val customer: Int?,
    val displaySubTotal: String?,
    val displayTotal: String?,
    val id: Int?,
    val language: String?,
    val order: Int?,
    val products: List<Product>?,
    val promoCode: String?,
    val quantity: Int?,
    val subtotal: Float?,
    val total: Float?,
    val totals: List<Total>
)
