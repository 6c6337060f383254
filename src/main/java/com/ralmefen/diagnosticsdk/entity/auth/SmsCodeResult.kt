/*
 * Has the same keys as ConfirmationCodeVerificationResult except ipAddress, and each
 * @SerializedName equals its property name.
 */
package com.ralmefen.diagnosticsdk.entity.auth

import com.google.gson.annotations.SerializedName

data class SmsCodeResult(
    @SerializedName("resendNum")
    val resendNum: Int,
    @SerializedName("resultCode")
    val resultCode: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("verifyNum")
    val verifyNum: Int
)
