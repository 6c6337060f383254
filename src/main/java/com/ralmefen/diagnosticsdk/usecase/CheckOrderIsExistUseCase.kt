/*
 * Fetches the order list for a sale id from the repository's getReports call, runs it through
 * safeApiCallWithRetry on the IO dispatcher, and returns it inside a ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.order.OrderList
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class CheckOrderIsExistUseCase(private val repository: ShopizerRepository) :
    BaseUseCase<OrderList>() {

    /**
     * Nothing here decides whether an order exists, so callers must inspect the returned OrderList
     * themselves; a null token is forwarded unchanged.
     */
    suspend fun executeCoroutineSafe(
        saleId: String,
        token: String?
    ): ResultWrapper<OrderList> = safeApiCallWithRetry(Dispatchers.IO) {
        repository.getReports(
            saleId,
            token
        )
    }
}
