/*
 * Holds a product's price details; a null discounted is distinct from false.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class ProductPrice(
    val description: DescriptionXX,
    val discounted: Boolean?,
    val finalPrice: String?,
    val id: Int?,
    val originalPrice: String?
)
