/*
 * Carries the JSON result of checking a confirmation code; each field is mapped through its
 * @SerializedName key.
 */
package ru.landalix.android.data.entities.auth

import com.google.gson.annotations.SerializedName

data class ConfirmationCodeVerificationResult(
    @SerializedName("ipAddress") val ipAddress: Any,
    @SerializedName("resendNum") val resendNum: Int,
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("verifyNum") val verifyNum: Int
)
