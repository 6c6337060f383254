/*
 * Holds one code-verification result that Gson parses from JSON.
 */
package com.ralmefen.diagnosticsdk.entity.auth

import com.google.gson.annotations.SerializedName

/**
 * Because ipAddress is declared as Any, Gson fills it with whatever JSON type arrives, so callers
 * must check its runtime type.
 */
data class ConfirmationCodeVerificationResult(
    @SerializedName("ipAddress")
    val ipAddress: Any,
    @SerializedName("resendNum")
    val resendNum: Int,
    @SerializedName("resultCode")
    val resultCode: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("verifyNum")
    val verifyNum: Int
)
