/*
 * Bundles a list of manufacturers and a list of product variants into one immutable value.
 */
package ru.landalix.android.data.entities

data class FiltersData(
    val readableManufacturers: List<ReadableManufacturer>,
    val readableProductVariants: List<ReadableProductVariant>
)
