/*
 * Downloads a report as FileData by its id, calling the repository's getReport on Dispatchers.IO
 * inside safeApiCallWithRetry.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetReportUseCase(private val repository: ShopizerRepository) : BaseUseCase<FileData>() {
    /**
     * The token is nullable and is forwarded without a check, so a call without a token reaches
     * the repository as null.
     */
    suspend fun executeCoroutineSafe(
        reportId: String,
        token: String?
    ): ResultWrapper<FileData> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.getReport(reportId, token)
        }
}
