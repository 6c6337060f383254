/*
 * Fetches the sell session for a sale from the shop repository. The call runs through the
 * inherited safeApiCallWithRetry on Dispatchers.IO, which yields a ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetDeviceInfoForVisualDiagnosticUseCase(
    private val repository: ShopizerRepository,
) : BaseUseCase<DeviceSaleInfo>() {
    /**
     * The result of getDeviceCoroutine is returned as ResultWrapper<SellSessionDTO>. saleId and
     * token are forwarded even when they are null.
     */
    suspend fun executeCoroutineSafe(saleId: String?, token: String?): ResultWrapper<SellSessionDTO> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getDeviceCoroutine(saleId, token)
        }
}
