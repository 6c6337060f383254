/*
 * Holds a basket product's price data. Only the description is required, and both prices are
 * nullable strings.
 */
package ru.landalix.android.data.entities.basket

import com.ralmefen.diagnosticsdk.entity.basket.DescriptionXX

data class ProductPrice(
    val description: DescriptionXX,
    val discounted: Boolean?,
    val finalPrice: String?,
    val id: Int?,
    val originalPrice: String?
)
