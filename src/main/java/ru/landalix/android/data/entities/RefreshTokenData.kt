/*
 * Carries a refresh token and an access token read from JSON with Gson.
 */
package ru.landalix.android.data.entities

import com.google.gson.annotations.SerializedName

data class RefreshTokenData(

    @SerializedName("refresh_token")
    val refreshToken :String,
    @SerializedName("access_token")
    val accessToken :String
)
