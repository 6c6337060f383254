/*
 * Holds one basket product as an immutable value, pairing plain fields such as prices, quantities
 * and flags with nested description, image, price and specification objects from the imported
 * basket entity types.
 */
package ru.landalix.android.data.entities.basket

import com.ralmefen.diagnosticsdk.entity.basket.CartItemattribute
import com.ralmefen.diagnosticsdk.entity.basket.DescriptionX
import com.ralmefen.diagnosticsdk.entity.basket.Image
import com.ralmefen.diagnosticsdk.entity.basket.ProductPrice
import com.ralmefen.diagnosticsdk.entity.basket.ProductSpecifications

/**
 * Every scalar field is nullable, so readers must handle absent values, while the nested objects
 * and both lists are never null. As a data class, equality and hashCode use all thirty-one fields,
 * so two products with the same id but different quantities compare unequal.
 */
data class Product(
    val available: Boolean?,
    val cartItemattributes: List<CartItemattribute>,
    val creationDate: String?,
    val dateAvailable: String?,
    val description: DescriptionX,
    val displaySubTotal: String?,
    val finalPrice: String?,
    val id: Int?,
    val image: Image,
    val images: List<Image>,
    val merchantId: Int?,
    val originalPrice: String?,
    val preOrder: Boolean?,
    val price: Float?,
    val productIsFree: Boolean?,
    val productPrice: ProductPrice,
    val productShipeable: Boolean?,
    val productSpecifications: ProductSpecifications,
    val productVirtual: Boolean?,
    val quantity: Int?,
    val quantityOrderMaximum: Int?,
    val quantityOrderMinimum: Int?,
    val rating: Float?,
    val ratingCount: Int?,
    val refSku: String?,
    val rentalDuration: Int?,
    val rentalPeriod: Int?,
    val sku: String?,
    val sortOrder: Int?,
    val subTotal: Float?,
    val visible: Boolean?,
)
