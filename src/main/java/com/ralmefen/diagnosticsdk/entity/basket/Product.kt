/*
 * Holds one basket product as an immutable data class, with value equality, hashing and copy
 * generated over every constructor property; the nested ProductPrice repeats finalPrice and
 * originalPrice beside the product's own string fields.
 */
package com.ralmefen.diagnosticsdk.entity.basket

/**
 * Scalar fields are all nullable, but nested objects and lists are not, so building one requires
 * them present.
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
    val visible: Boolean?
)
