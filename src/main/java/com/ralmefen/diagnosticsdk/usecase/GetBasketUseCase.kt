/*
 * Loads basket data for a cart from the shop repository by handing the call to the inherited
 * safeApiCallWithRetry on Dispatchers.IO, and returns the ResultWrapper it produces.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetBasketUseCase(
    private val repository: ShopizerRepository,
) : BaseUseCase<BasketOut>() {
    /**
     * accessToken defaults to null, so callers can leave it out. Both arguments reach
     * getBasketData exactly as given, with no checks.
     */
    suspend fun executeCoroutineSafe(
        cart: String?,
        accessToken: String? = null
    ): ResultWrapper<BasketOut> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getBasketData(cart, accessToken)
        }
}
