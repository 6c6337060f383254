/*
 * Submits an SMS code, phone number and session id to the repository's confirmCodeSmsCoroutine,
 * run through safeApiCallWithRetry on the IO dispatcher, and returns the OutSmsConfirmEntity
 * inside a ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.OutSmsConfirmEntity
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class ConfirmBySmsUseCase(private val repository: ShopizerRepository) :
    BaseUseCase<OutSmsConfirmEntity>() {

    /**
     * All three parameters are strings, so the order code, phone, sessionId must match the
     * repository call exactly, since the compiler cannot catch a swap.
     */
    suspend fun executeCoroutineSafe(
        code: String,
        phone: String,
        sessionId: String
    ): ResultWrapper<OutSmsConfirmEntity> = safeApiCallWithRetry(Dispatchers.IO) {
        repository.confirmCodeSmsCoroutine(
            code,
            phone,
            sessionId
        )
    }
}
