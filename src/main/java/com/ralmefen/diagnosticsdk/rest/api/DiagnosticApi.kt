/*
 * Declares the Retrofit suspend calls for a device diagnostic session: a best-price lookup,
 * session creation, loading the session with its tests, posting results, and cancelling or
 * finishing it. Every call passes the Authorization header value as given, and Retrofit leaves
 * that header out when the value is null. These paths have no leading slash, so they resolve under
 * the base URL's path rather than the host root. Calls typed to a DTO or ResponseBody throw an
 * HttpException on a non-2xx reply, while getDiagnosticWithTestsAsync returns the Response so the
 * caller can read the status itself.
 */
package com.ralmefen.diagnosticsdk.rest.api

import com.ralmefen.diagnosticsdk.entity.DiagnosticWithTests
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.ResultsDiagnostic
import com.ralmefen.diagnosticsdk.rest.DeviceInfoTest

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit drops a null query value, such as a missing storage, from the URL instead of sending it
 * empty.
 */
interface DiagnosticApi {

    //Получает цену preoffer
    @GET("functional-diagnostics-api/api/diagnostics/{sellSessionId}/bestPrice")
    suspend fun getBestPreofferPrice(
        @Path("sellSessionId") sessionId: String?,
        @Query("brand") brand: String?,
        @Query("modelName") modelName: String?,
        @Query("modelVersion") modelVersion: String?,
        @Query("storage") storage: Int?,
        @Header("Authorization") token: String? = null
    ): BestPreofferPrice

    // Создает сессию диагностики устройства POST /diagnostics
    @POST("functional-diagnostics-api/api/diagnostics")
    suspend fun createDiagnosticSession(
        @Body info: DeviceInfoTest?,
        @Header("Authorization") accessToken: String?,
    ): DiagnosticDTO

    // Получает диагностическую сессию и тесты GET /diagnostics/diagnosticId
    @GET("functional-diagnostics-api/api/diagnostics/{diagnosticId}")
    suspend fun getDiagnosticWithTestsAsync(
        @Path("diagnosticId") diagnosticId: String,
        @Header("Authorization") accessToken: String?)
    : Response<DiagnosticWithTests>

    // Отправляет результаты диагностики POST /diagnostics/diagnosticId/results
    @POST("functional-diagnostics-api/api/diagnostics/{diagnosticId}/results")
    suspend fun saveResults(
        @Path("diagnosticId") diagnosticId: String,
        @Body results: ResultsDiagnostic,
        @Header("Authorization") accessToken: String?
    ): ResponseBody

    /**
     * Posts no body and returns the raw ResponseBody unparsed, so whoever receives it has to
     * consume or close it to release the connection.
     */
    @POST("functional-diagnostics-api/api/diagnostics/{diagnosticId}/cancel")
    suspend fun cancelSession(
        @Path("diagnosticId") diagnosticId: String,
        @Header("Authorization") accessToken: String?,
    ): ResponseBody

    /**
     * Builds the same request as cancelSession except for the final path segment.
     */
    @POST("functional-diagnostics-api/api/diagnostics/{diagnosticId}/finish")
    suspend fun finishSession(
        @Path("diagnosticId") diagnosticId: String,
        @Header("Authorization") accessToken: String?,
    ): ResponseBody
}
