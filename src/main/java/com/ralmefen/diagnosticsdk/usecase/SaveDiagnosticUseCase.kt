/*
 * Saves diagnostic results for the session named by funcSessionId through DiagnosticRepository
 * rather than ShopizerRepository, running saveResults on Dispatchers.IO inside
 * safeApiCallWithRetry.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.ResultsDiagnostic
import com.ralmefen.diagnosticsdk.rest.DiagnosticRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

class SaveDiagnosticUseCase (private val repository: DiagnosticRepository) : BaseUseCase<SmsCodeResult>() {

    /**
     * Returns the raw OkHttp ResponseBody in a ResultWrapper, so any reading of the reply is left
     * to the caller; this type does not follow the SmsCodeResult argument of BaseUseCase.
     */
    suspend fun executeCoroutineSafe(
        funcSessionId: String,
        resultTests: ResultsDiagnostic,
        token: String?
    ): ResultWrapper<ResponseBody> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.saveResults(funcSessionId, resultTests, token)
        }

}
