/*
 * Sends a phone number to the repository's authorization call through safeApiCallWithRetry on the
 * IO dispatcher and returns the OutAuthEntity response inside a ResultWrapper.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.OutAuthEntity
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class AuthorizePhoneUseCase(private val repository: ShopizerRepository) :
    BaseUseCase<OutAuthEntity>() {

    suspend fun executeCoroutineSafe(
        phone: String
    ): ResultWrapper<OutAuthEntity> = safeApiCallWithRetry(Dispatchers.IO) {
        // The phone string is forwarded unchanged, with no format check here.
        repository.authorizePhone(phone)
    }
}
