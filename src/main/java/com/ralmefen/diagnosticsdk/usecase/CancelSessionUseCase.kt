/*
 * Cancels a diagnostic session by id through the DiagnosticRepository, running the call via
 * safeApiCallWithRetry on the IO dispatcher and returning the raw ResponseBody inside a
 * ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.rest.DiagnosticRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

class CancelSessionUseCase(private val repository: DiagnosticRepository) :
    BaseUseCase<ResponseBody>() {
    /**
     * The token may be null and is passed through as is; the out projection lets a ResultWrapper
     * of any ResponseBody subtype be returned.
     */
    suspend fun executeCoroutineSafe(funcSessionId: String, token: String?): ResultWrapper<out ResponseBody> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.cancelSession(
                funcSessionId,
                token
            )
        }

}
