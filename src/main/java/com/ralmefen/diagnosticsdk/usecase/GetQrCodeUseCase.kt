/*
 * Fetches a QR code for a sale and action by calling the repository's generateQrCode on
 * Dispatchers.IO through the base class's safeApiCallWithRetry, and returns its ResultWrapper of
 * QRCodeDTO to the caller unchanged.
 */
package com.ralmefen.diagnosticsdk.usecase

import com.ralmefen.diagnosticsdk.base.BaseUseCase
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.QRCodeDTO
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import kotlinx.coroutines.Dispatchers

class GetQrCodeUseCase(private val repository: ShopizerRepository) : BaseUseCase<QRCodeDTO>() {

    suspend fun executeCoroutineSafe(
        saleId: String,
        action: String,
        token: String
    ): ResultWrapper<QRCodeDTO> =
        safeApiCallWithRetry(Dispatchers.IO) {
            repository.generateQrCode(saleId, action, token)
        }
}
