/*
 * Merges a cart by passing an access token and an id to the repository's mergeCart, run on
 * Dispatchers.IO inside safeApiCallWithRetry and returned as a ResultWrapper of MergedCartCode.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.basket.MergedCartCode
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class MergeCartUseCase (private val repository: ShopizerRepository) : BaseUseCase<MergedCartCode>() {

    /**
     * Both arguments are nullable and are forwarded by name with no checks.
     */
    suspend fun executeCoroutineSafe(accessToken:String?, id:String?) : ResultWrapper<MergedCartCode> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.mergeCart(accessToken = accessToken, id = id)
        }

}
