/*
 * Declares the Retrofit suspend calls for the store backend: store config, fetching and merging
 * carts, sell-session data and offer acceptance, the customer profile, payment distribution,
 * reports, visual test results, QR codes, and phone login by SMS code. Most calls take an optional
 * Authorization value, which Retrofit omits when it is null. The login calls send X-Signature and
 * X-Timestamp headers instead, and the token-confirm calls send only a map body. Paths that start
 * with a slash resolve against the host root, and the others resolve under the base URL's path.
 * The Any? maps are marked @JvmSuppressWildcards so that Retrofit sees a plain Map type rather
 * than a wildcard type, which it rejects.
 */
package com.ralmefen.diagnosticsdk.rest.api

import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.entity.StoreTokenResponse
import com.ralmefen.diagnosticsdk.entity.auth.OutAuthEntity
import com.ralmefen.diagnosticsdk.entity.auth.OutSmsConfirmEntity
import com.ralmefen.diagnosticsdk.entity.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import com.ralmefen.diagnosticsdk.entity.basket.MergedCartCode
import com.ralmefen.diagnosticsdk.entity.order.OrderList
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.PaymentDistributionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.QRCodeDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.UserInfoDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.VisualTestsResultDTO

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls typed to a DTO throw an HttpException on a non-2xx reply. acceptOffer returns Unit and
 * discards the body. sendLastSocketMessage returns the Response, so its status can be read without
 * an exception.
 */
interface ShopizerApi {

    //Получает конфигурацию магазина
    @GET("api/v1/store/config")
    suspend fun checkStoreConfig(@Header("Authorization") accessToken: String?=null,
                                 @Query("storeCode") storeCode: String? = null
                                 )
            : StoreTokenResponse

    //Получает модель устройства для preoffer
    @GET("api/v1/sell-sessions/{sessionId}/modelDevice")
    suspend fun getModelPreoffer(
        @Path("sessionId") sessionId: String?,
        @Header("Authorization") accessToken: String?,
    ): BestPreofferPrice

    //ПОЛУЧЕНИЕ КОРЗИНЫ
    @GET("/api/v1/cart/{cartId}")
    suspend fun getBasket(
        @Path("cartId") cartId: String? = null,
        @Header("Authorization") accessToken: String? = null,
        @Query("lang") lang: String? = "ru"
    ): BasketOut

    //СЛИЯНИЕ КОРЗИНЫ
    @POST("/api/v1/auth/cart/merge")
    suspend fun mergeCart(
        @Query("cartCode") cardId: String? = null,
        @Header("Authorization") accessToken: String?,
    ): MergedCartCode

    //Получаем сессию продажи
    @GET("api/v1/sell-sessions/{sessionId}")
    suspend fun getDeviceCoroutine(
        @Path("sessionId") sessionId: String?,
        @Header("Authorization") accessToken: String?,
    ): SellSessionDTO

    //Принимаем оффер
    @POST("/api/v1/sell-sessions/{sellSessionId}/offerAccepted")
    suspend fun acceptOffer(
        @Path("sellSessionId") sessionId: String?,
        @Header("Authorization") accessToken: String?,
    )


    //Получим ID пользователя
    @GET("api/v1/auth/customer/profile")
    suspend fun getUserId(@Header("Authorization") accessToken: String?): UserInfoDTO


    //Получим PaymentDistribution
    @GET("/api/v1/sell-session/{saleId}/payment-distribution")
    suspend fun getPaymentDistribution(
        @Path("saleId") saleId: String?,
        @Header("Authorization") accessToken: String? = null
    ): PaymentDistributionDTO


    /**
     * Lists the reports for a sell session and sends paid=true unless the caller says otherwise; a
     * null session id removes that query parameter altogether.
     */
    @GET("/api/v1/report")
    suspend fun getReports(@Query("sellSessionId") saleId: String?,
                           @Header("Authorization") accessToken: String? = null,
                           @Query("paid") paid: Boolean = true): OrderList

    /**
     * Fetches a single report by the id in its path, with the reply parsed into FileData by the
     * converter.
     */
    @GET("/api/v1/report/file/{reportUId}")
    suspend fun getReport(@Path("reportUId") reportUId: String?,
                              @Header("Authorization") accessToken: String?
    ): FileData

    /**
     * Requests the same URL as getDeviceCoroutine but maps the reply to DeviceSaleInfo, so the two
     * calls differ only in which type the converter fills.
     */
    @GET("api/v1/sell-sessions/{sessionId}")
    suspend fun getDeviceInfo(
        @Path("sessionId") sessionId: String?,
        @Header("Authorization") accessToken: String?,
    ): DeviceSaleInfo

    // Запрашивает последнее сообщение по сессии визуальной диагностики
    @GET("/api/v1/diagnostics/visual/sessions/{id}")
    suspend fun sendLastSocketMessage(
        @Path("id") id: String? = null,
        @Header("Authorization") accessToken: String?
    ): Response<ResponseBody>


    //Окончательный получатель информации о визуальных дефектах корпуса
    @GET("/api/v1/sell-sessions/{sellSessionId}/resultTests")
    suspend fun getResultTests(
        @Path("sellSessionId") sellSessionId: String?,
        @Header("Authorization") accessToken: String?
    ): VisualTestsResultDTO

    //Возвращает qr-код для покупки нового телефон
    @GET("api/v1/sell-sessions/{sessionId}/qr")
    suspend fun generateQrCode(
        @Path("sessionId") sessionId: String?,
        @Query("action") action: String? = "VISUAL",
        @Header("Authorization") accessToken: String?
    ): QRCodeDTO

    /**
     * Starts a login for a phone number, authenticated by the signature and timestamp headers
     * rather than a bearer token; templateCode is sent as ru when the caller does not give one.
     */
    @POST("/api/v1/front/customer/check-customer")
    suspend fun authorization(
        @Header("X-Signature") signature: String?,
        @Header("X-Timestamp") timestamp: String?,
        @Query("phone") phone: String? = "",
        @Query("templateCode") templateCode: String? = "ru",
    ): OutAuthEntity

    /**
     * Asks for a new SMS code, with the map serialized as the body; Smart-Tkn is added only when a
     * token is passed. The four confirm methods below form two pairs, and each pair builds
     * identical requests to the same endpoint.
     */
    @POST("/api/v1/front/customer/send-sms-code")
    suspend fun passNewSms(@Body body: Map<String, String?>,
                           @Header("X-Signature") signature: String?,
                           @Header("X-Timestamp") timestamp: String?,
                           @Header("Smart-Tkn") token: String? = null): SmsCodeResult


    //Отправляет Строку и в зависимости от объекта возвращает токен
    @POST("/api/v1/front/customer/exist-customer-get-token")
    suspend fun confirmCodeSmsCoroutine(@Body body: Map<String, String?>): OutSmsConfirmEntity

    //Отправляет Строку и в зависимости от объекта возвращает токен
    @POST("/api/v1/front/customer/exist-customer-get-token")
    suspend fun confirmSms(@Body body: Map<String, String?>): OutSmsConfirmEntity

    //Отправляет Объект и возвращает токен
    @POST("/api/v1/front/customer/new-customer-get-token")
    suspend fun confirmSmsNewUser(@Body body: Map<String, @JvmSuppressWildcards Any?>): OutSmsConfirmEntity

    //Отправляет Объект и возвращает токен
    @POST("/api/v1/front/customer/new-customer-get-token")
    suspend fun confirmCodeSmsNewUserCoroutine(@Body body: Map<String, @JvmSuppressWildcards Any?>): OutSmsConfirmEntity

}
