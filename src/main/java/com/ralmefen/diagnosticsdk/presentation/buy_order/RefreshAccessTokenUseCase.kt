/*
 * Runs the repository's access-token refresh for a given refresh token inside the inherited
 * safeApiCallWithRetry on Dispatchers.IO, and returns that helper's ResultWrapper of
 * RefreshTokenData to the suspending caller.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.RefreshTokenData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.rest.AuthorizeRepository
import kotlinx.coroutines.Dispatchers

class RefreshAccessTokenUseCase(private val dataRepository: AuthorizeRepository):BaseUseCase<RefreshTokenData>(){

    suspend fun executeCoroutineSafe(refreshToken:String): ResultWrapper<RefreshTokenData> =
        safeApiCallWithRetry(Dispatchers.IO){
            dataRepository.refreshAccessToken(refreshToken)
        }
}
