/*
 * Looks up the user's info for a token by calling the repository's getUserId on Dispatchers.IO
 * through safeApiCallWithRetry.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.UserInfoDTO
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetUserIdUseCase(private val repository: ShopizerRepository) : BaseUseCase<DiagnosticDTO>() {

    /**
     * The result type ResultWrapper<UserInfoDTO> comes from this method's own signature, not from
     * the DiagnosticDTO type argument given to BaseUseCase.
     */
    suspend fun executeCoroutineSafe(token:String) : ResultWrapper<UserInfoDTO> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getUserId(token)
    }

}
