/*
 * Requests the visual test results for a sale from the repository's getResultTests, running on
 * Dispatchers.IO through safeApiCallWithRetry, and hands back the ResultWrapper of
 * VisualTestsResultDTO as is.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.VisualTestsResultDTO
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class RequestResultTestUseCase(private val repository: ShopizerRepository) : BaseUseCase<VisualTestsResultDTO>() {
    /**
     * Unlike the nullable tokens some sibling use cases take, both the sale id and the token must
     * be non-null here.
     */
    suspend fun executeCoroutineSafe(
        saleId: String,
        token: String
    ): ResultWrapper<VisualTestsResultDTO> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getResultTests(saleId, token)
        }
}
