/*
 * Fetches device sale info for a sale from the shop repository through the inherited
 * safeApiCallWithRetry on Dispatchers.IO, and returns its ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetDeviceInfoUseCase(
    private val repository: ShopizerRepository,
) : BaseUseCase<DeviceSaleInfo>() {
    /**
     * saleId and token go to getDeviceInfo unchecked, nulls included.
     */
    suspend fun executeCoroutineSafe(saleId: String?, token: String?): ResultWrapper<DeviceSaleInfo> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getDeviceInfo(saleId, token)
        }
}
