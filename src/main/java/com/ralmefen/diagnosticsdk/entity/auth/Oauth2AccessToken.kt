/*
 * None of these fields has @SerializedName, so Gson matches JSON keys to the exact property names,
 * and renaming any property breaks parsing.
 */
package com.ralmefen.diagnosticsdk.entity.auth

data class Oauth2AccessToken(
    val access_token: String,
    val refresh_token: String,
    val approved: Boolean,
    val aud: String,
    val authorities: List<Any>,
    val expires_in: Int,
    val jti: String,
    val scope: String,
    val sub: String,
    val token_type: String,
    val userId: Int
)
