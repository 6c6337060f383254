/*
 * Holds a product's specifications with every field nullable. Dimensions and weight are integers,
 * and their units are separate string fields.
 */
package ru.landalix.android.data.entities.basket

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
