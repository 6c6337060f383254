/*
 * Asks the diagnostic repository for the best preoffer price of a sale, given the device details,
 * and runs that call through the inherited safeApiCallWithRetry on Dispatchers.IO.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPriceToDeviceRequest
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.rest.DiagnosticRepository
import kotlinx.coroutines.Dispatchers

class GetBestPreofferPriceUseCase(
    private val repository: DiagnosticRepository,
) : BaseUseCase<DeviceSaleInfo>() {
    /**
     * Neither saleId nor deviceInfo is checked here, so nulls reach getBestPreofferPrice as
     * passed. The repository result comes back as ResultWrapper<BestPreofferPrice>.
     */
    suspend fun executeCoroutineSafe(
        saleId: String?,
        deviceInfo: BestPriceToDeviceRequest?
    ): ResultWrapper<BestPreofferPrice> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getBestPreofferPrice(saleId, deviceInfo)
        }
}
