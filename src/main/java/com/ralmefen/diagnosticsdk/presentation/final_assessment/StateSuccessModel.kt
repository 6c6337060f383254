/*
 * Holds final assessment values as three strings and three flags; isSelfBuyout alone may be null.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

/**
 * As a data class, equals, hashCode and copy cover all six constructor fields.
 */
data class StateSuccessModel(
    val variantPrice: String,
    val techGrade: String,
    val model: String,
    val isMatchingModel: Boolean,
    val isSelfBuyout: Boolean?,
    val isPriceVisible: Boolean,
)
