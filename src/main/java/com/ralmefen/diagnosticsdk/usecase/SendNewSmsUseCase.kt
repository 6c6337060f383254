/*
 * Asks the repository to send a new SMS code to a phone number, running sendNewSms on
 * Dispatchers.IO through safeApiCallWithRetry and returning its ResultWrapper of SmsCodeResult.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class SendNewSmsUseCase (private val repository: ShopizerRepository) : BaseUseCase<SmsCodeResult>() {

    suspend fun executeCoroutineSafe(
        phone: String,
        token: String?
    ): ResultWrapper<SmsCodeResult> =
        safeApiCallWithRetry(Dispatchers.IO) {
            // Arguments are passed by name, and a null token goes through unchanged.
            repository.sendNewSms(phone = phone, token = token)
        }
}
