/*
 * Price record keeping final and original prices as strings, with a discounted flag.
 */
package ru.landalix.android.data.entities.phone

data class ProductPrice(
    val description: DescriptionXXX,
    val discounted: Boolean,
    val finalPrice: String,
    val id: Int,
    val originalPrice: String
)
