/*
 * Fetches the payment distribution for a sale from the shop repository through the inherited
 * safeApiCallWithRetry. The call runs on the dispatcher chosen when the use case is constructed.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.PaymentDistributionDTO
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetPaymentDistributionUseCase(
    private val repository: ShopizerRepository,
    // Por defecto IO; permite inyectar otro dispatcher.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseUseCase<PaymentDistributionDTO>() {

    /**
     * Because this is an operator invoke, the use case is called like a function, for example
     * useCase(saleId, token). Both values go to getPaymentDistribution unchecked.
     */
    suspend operator fun invoke(
        saleId: String?,
        token: String?
    ): ResultWrapper<PaymentDistributionDTO> =
        safeApiCallWithRetry(dispatcher) {
            repository.getPaymentDistribution(saleId, token)
        }
}
