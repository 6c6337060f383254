/*
 * Pairs a code verification result with an OAuth2 access token, both read from JSON by Gson.
 */
package ru.landalix.android.data.entities.auth

import com.ralmefen.diagnosticsdk.entity.auth.ConfirmationCodeVerificationResult
import com.ralmefen.diagnosticsdk.entity.auth.Oauth2AccessToken
import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the JSON keys, so renaming a property leaves the mapping unchanged.
 */
data class OutSmsConfirmEntity(

    @SerializedName("confirmationCodeVerificationResult")
    val confirmationCodeVerificationResult: ConfirmationCodeVerificationResult,

    @SerializedName("oauth2AccessToken")
    val oauth2AccessToken: Oauth2AccessToken
)
