/*
 * Wraps the repository's offer-acceptance call for a sale so it runs through BaseUseCase's
 * safeApiCallWithRetry on the IO dispatcher and reaches callers wrapped in a ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class AcceptOfferUseCase(private val repository: ShopizerRepository) :
    BaseUseCase<DeviceSaleInfo>() {

    /**
     * The result type is Unit, so callers learn only whether the call succeeded.
     */
    suspend fun executeCoroutineSafe(
        saleId: String,
        token: String
    ): ResultWrapper<Unit> =

        safeApiCallWithRetry(Dispatchers.IO) {
            repository.acceptOffer(saleId, token)
        }
}
