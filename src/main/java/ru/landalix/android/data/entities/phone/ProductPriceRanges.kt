/*
 * Plain class, not data class, so equality is by reference, with min, max, marker and nullable
 * source.
 */
package ru.landalix.android.data.entities.phone

class ProductPriceRanges(
    val minPrice: Int,
    val maxPrice: Int,
    val markerPosition: Int,
    val source: String?,
) {}
