/*
 * Immutable value holding a description, two string ratings and a nullable self-buyout flag.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

data class OfferParameters(
    val modelDescription: String,
    val visualRating: String,
    val techRating: String,
    val isSelfBuyout: Boolean?,
)
