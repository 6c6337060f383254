/*
 * Thin pass-through over DiagnosticApi that covers a diagnostic session's lifecycle: create it
 * from device info, fetch its tests, save results, then finish or cancel it, each call keyed by
 * the session id and a token.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.entity.DiagnosticWithTests
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPriceToDeviceRequest
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.ResultsDiagnostic
import com.ralmefen.diagnosticsdk.rest.api.DiagnosticApi

import okhttp3.ResponseBody

import retrofit2.Response

class DiagnosticRepository(val diagnosticApi: DiagnosticApi) {

    suspend fun getDiagnosticSession(modelDevice: DeviceInfoTest?, token: String?): DiagnosticDTO = diagnosticApi.createDiagnosticSession(modelDevice, token)

    /**
     * Returns the raw Retrofit Response, so HTTP error statuses come back for the caller to check
     * instead of being thrown.
     */
    suspend fun getDiagnosticWithTestsAsync(funcSessionId: String, token: String): Response<DiagnosticWithTests> = diagnosticApi.getDiagnosticWithTestsAsync(funcSessionId, token)

    suspend fun saveResults(funcSessionId: String, resultTests: ResultsDiagnostic, token: String?): ResponseBody = diagnosticApi.saveResults(funcSessionId, resultTests, token)

    suspend fun finishSession(funcSessionId: String, token: String): ResponseBody = diagnosticApi.finishSession(funcSessionId, token)

    suspend fun cancelSession(funcSessionId: String, token: String?): ResponseBody = diagnosticApi.cancelSession(funcSessionId, token)

    /**
     * saleId is sent as the sessionId parameter, and a null deviceInfo sends null for brand, model
     * name, model version and storage.
     */
    suspend fun getBestPreofferPrice(saleId: String?, deviceInfo: BestPriceToDeviceRequest?): BestPreofferPrice = diagnosticApi.getBestPreofferPrice(
            sessionId = saleId,
            brand = deviceInfo?.brand,
            modelName = deviceInfo?.modelName,
            modelVersion = deviceInfo?.modelVersion,
            storage = deviceInfo?.storage)
}
