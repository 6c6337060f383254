/*
 * Fetches the model preoffer for a sale from the shop repository via the inherited
 * safeApiCallWithRetry on Dispatchers.IO, and returns its ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetModelPreofferUseCase(
    private val repository: ShopizerRepository,
) : BaseUseCase<BestPreofferPrice>() {
    /**
     * saleId and token are forwarded to getModelPreoffer unchecked, nulls included.
     */
    suspend fun executeCoroutineSafe(saleId: String?, token: String?): ResultWrapper<BestPreofferPrice> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getModelPreoffer(saleId, token)
        }
}
