/*
 * Requests a diagnostic session for a device model from the diagnostic repository. The call runs
 * through the inherited safeApiCallWithRetry on Dispatchers.IO, which returns
 * ResultWrapper<DiagnosticDTO>.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.rest.DeviceInfoTest
import com.ralmefen.diagnosticsdk.rest.DiagnosticRepository
import kotlinx.coroutines.Dispatchers

class GetDiagnosticSessionUseCase(
    private val repository: DiagnosticRepository,
) : BaseUseCase<DiagnosticDTO>() {
    /**
     * model and token reach getDiagnosticSession as passed, because no null check happens here.
     */
    suspend fun executeCoroutineSafe(model: DeviceInfoTest?, token: String?): ResultWrapper<DiagnosticDTO> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getDiagnosticSession(model, token)
        }
}
