/*
 * Carries minimum and maximum bounds for price and rating as floats.
 */
package ru.landalix.android.domain.entities

data class RangeData(
    val priceMax: Float,
    val priceMin: Float,
    val ratingMax: Float,
    val ratingMin: Float
)
