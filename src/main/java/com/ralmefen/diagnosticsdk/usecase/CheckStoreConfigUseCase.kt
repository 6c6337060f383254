/*
 * Queries the repository for a store's configuration with a token and a store code, running the
 * call through safeApiCallWithRetry on the IO dispatcher and wrapping the StoreTokenResponse in a
 * ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.StoreTokenResponse
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class CheckStoreConfigUseCase(private val repository: ShopizerRepository) :
    BaseUseCase<StoreTokenResponse>() {

    suspend fun executeCoroutineSafe(
        token: String,
        storeCode: String
    ): ResultWrapper<StoreTokenResponse> =

        safeApiCallWithRetry(Dispatchers.IO) {
            // Arguments reach checkStoreConfig in the same order, token first; both are strings,
            // so swapping them would compile and send the wrong values.
            repository.checkStoreConfig(
                token,
                storeCode
            )
        }
}
