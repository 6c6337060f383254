/*
 * Holds a product's optional size, weight, maker and model; every field may be null.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class ProductSpecifications(
    val dimensionUnitOfMeasure: String?,
    val height: Int?,
    val length: Int?,
    val manufacturer: String?,
    val model: String?,
    val weight: Int?,
    val weightUnitOfMeasure: String?,
    val width: Int?
)
