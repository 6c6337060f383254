/*
 * Holds the client and smarta amounts read by Gson, as nullable strings that default to null.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

data class PaymentDistributionDTO(
    @SerializedName("client_amount") val clientAmount: String? = null,
    @SerializedName("smarta_amount") val smartaAmount: String? = null
)
