/*
 * Gson fills both nested objects from one JSON body, and a missing key leaves that non-null Kotlin
 * property null at runtime.
 */
package com.ralmefen.diagnosticsdk.entity.auth

import com.google.gson.annotations.SerializedName

data class OutSmsConfirmEntity(
    @SerializedName("confirmationCodeVerificationResult")
    val confirmationCodeVerificationResult: ConfirmationCodeVerificationResult,
    @SerializedName("oauth2AccessToken")
    val oauth2AccessToken: Oauth2AccessToken
)
