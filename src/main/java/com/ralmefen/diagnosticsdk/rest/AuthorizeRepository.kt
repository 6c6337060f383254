/*
 * Forwards a refresh-token exchange to AuthorizeApi and returns the resulting RefreshTokenData
 * unchanged.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.entity.RefreshTokenData
import com.ralmefen.diagnosticsdk.rest.api.AuthorizeApi

class AuthorizeRepository(private val service: AuthorizeApi) {

    suspend fun refreshAccessToken(refreshToken: String): RefreshTokenData = service.refreshToken(refreshToken)

}
