/*
 * Pairs a QR code string with its action URL, both non-null Kotlin strings.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

data class QRCodeDTO(
    @SerializedName("qrCode")
    val qrCode: String,
    @SerializedName("actionUrl")
    val actionUrl: String
)
