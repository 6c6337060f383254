/*
 * Gson model holding a refresh token and an access token, read from snake_case keys.
 */
package com.ralmefen.diagnosticsdk.entity

import com.google.gson.annotations.SerializedName

data class RefreshTokenData(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("access_token") val accessToken: String,
)
