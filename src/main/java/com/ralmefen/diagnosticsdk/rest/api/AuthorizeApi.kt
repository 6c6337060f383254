/*
 * Declares the Retrofit call that trades a refresh token for RefreshTokenData, sending the token,
 * grant type and user type as query parameters.
 */
package com.ralmefen.diagnosticsdk.rest.api

import com.ralmefen.diagnosticsdk.entity.RefreshTokenData

import retrofit2.http.POST
import retrofit2.http.Query

interface AuthorizeApi {

    @POST("/oauth/token")
    suspend fun refreshToken(
        @Query("refresh_token") refreshToken: String,
        @Query("grant_type") grantType: String = "refresh_token",
        @Query("user_type") userType: String = "customer",
    ): RefreshTokenData

}
