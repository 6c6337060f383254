/*
 * Holds a product's size, weight and maker details; the units, manufacturer and model are typed
 * Any.
 */
package ru.landalix.android.data.entities.phone

data class ProductSpecifications(
    val dimensionUnitOfMeasure: Any,
    val height: Double,
    val length: Double,
    val manufacturer: Any,
    val model: Any,
    val weight: Double,
    val weightUnitOfMeasure: Any,
    val width: Double
)
