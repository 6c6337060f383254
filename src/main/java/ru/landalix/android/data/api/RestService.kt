/*
 * Declares the Retrofit HTTP API that the app's data layer calls for catalogue search and filters,
 * price ranges, SMS login and tokens, the cart, sell sessions, reports and delivery numbers. Most
 * endpoints come in two forms with the same path: one returns an RxJava Single and the other is a
 * suspend function that returns the body directly. Nothing is kept between calls. Each cart,
 * sell-session, report and delivery call gets its access token as an explicit Authorization header
 * argument. The customer check and SMS-sending calls instead carry X-Signature and X-Timestamp
 * headers supplied by the caller.
 */
package ru.landalix.android.data.api

import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.landalix.android.data.entities.FiltersData
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.data.entities.auth.OutAuthEntity
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.data.entities.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import ru.landalix.android.data.entities.basket.MergedCartCode
import ru.landalix.android.data.entities.filter.FilterData
import ru.landalix.android.data.entities.filter.SearchTextData
import ru.landalix.android.data.entities.manufacturer.Manufacturer
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.data.entities.phone.Product
import ru.landalix.android.data.entities.sellphone.DeviceSaleEntity
import ru.landalix.android.data.entities.sellphone.SellPhoneData
import ru.landalix.android.domain.entities.RangeData

/** запросы */
interface RestService {

    /***Get***/
    @GET("api/v1/products/search")
    fun getPhoneList(
        @Query("categoryIds") categoryIds: Int,
        @Query("availableOnly") availableOnly: Boolean,
        @Query("count") count: Int,
        @Query("page") page: Int,
        @Query("manufacturerIds" ) manufacturerIds : List<Int>? = null,
        @Query("optionValueIds") optionValueIds: List<Int>? = null,
        @Query("priceMin" ) priceMin : Int? = null,
        @Query("priceMax") priceMax: Int? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("searchText") searchText: String?= null,
        @Query("lang") lang: String = "ru"
    ): Single<ListPhones>

    //Фильтры
    @GET("/api/v1/category/{category}/variants/")
    fun getFilters(@Path("category") category: String = "1",
                @Query("store") store: String = "DEFAULT",
                @Query("lang") lang: String = "ru"
    ): Single<FilterData>

    /**
     * Coroutine twin of getFilters, with the same defaults: category "1" goes into the path, and
     * store DEFAULT and lang ru go into the query. A failed HTTP status is thrown as an exception,
     * whereas the Single version emits it as an error.
     */
    @GET("/api/v1/category/{category}/variants/")
    suspend fun suspendGetFilters(@Path("category") category: String = "1",
                          @Query("store") store: String = "DEFAULT",
                          @Query("lang") lang: String = "ru"): FilterData

    /**
     * Asks for the price limits of one category, so a filter screen can bound its price range. For
     * example, categoryIds = 1 sends "?categoryIds=1". The suspend form throws on a failed
     * response instead of returning a value.
     */
    @GET("/api/v1/product/boundary-values/")
    suspend fun suspendGetCostRange(@Query("categoryIds") categoryIds: Int): RangeData

    /**
     * Single form of the same price-limits request. The request is sent on subscription, not when
     * this method is called.
     */
    @GET("/api/v1/product/boundary-values/")
    fun getCostRange(@Query("categoryIds") categoryIds: Int): Single<RangeData>

    /**
     * Here searchText cannot be null, so the query parameter is always sent. This is unlike
     * suspendGetSearchTextList below, which hits the same endpoint but lets the caller pass null.
     */
    @GET("/api/v1/products/search/models/")
    fun getSearchBrandList(@Query("searchText") searchText: String,
                @Query("lang") lang: String = "ru"
    ): Single<SearchTextData>
    /**
     * If searchText is null, Retrofit leaves the searchText parameter out of the URL, and only
     * lang is sent.
     */
    @GET("/api/v1/products/search/models/")
    suspend fun suspendGetSearchTextList(@Query("searchText") searchText: String?,
                                       @Query("lang") lang: String = "ru"
    ): SearchTextData

    /**
     * The manufacturer value is placed in the URL path and encoded by Retrofit. For example, "abc"
     * becomes "/api/v1/store/abc?lang=ru".
     */
    @GET("/api/v1/store/{manufacturer}")
    suspend fun suspendGetManufacturer(@Path("manufacturer") manufacturer: String?,
                                 @Query("lang") lang: String = "ru"
    ):Manufacturer

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The paths that begin with "/" drop any path the base URL has.
     */
    @GET("api/v1/products/{phoneId}")
    fun getPhoneData(@Path("phoneId") phoneId: Int): Single<Product>
    /**
     * Coroutine twin of getPhoneData. It uses the same relative path and puts phoneId in the URL,
     * for example 42 gives "api/v1/products/42".
     */
    @GET("api/v1/products/{phoneId}")
    suspend fun getPhoneDataCoroutine(@Path("phoneId") phoneId: Int): Product

    //Фильтры
    @GET("api/v1/search/category/{id}/filters")
    suspend fun getAllFiltersSuspend(@Path("id") id: Int,
                             @Query("availableOnly") availableOnly: Boolean?,
                             @Query("categoryIds") categoryIds: Int?,
                             @Query("count") count: Int?,
                             @Query("manufacturerIds" ) manufacturerIds : List<Int>? = null,
                             @Query("optionValueIds") optionValueIds: List<Int>? = null,
                             @Query("page") page: Int?,
                             @Query("priceMin" ) priceMin : Int? = null,
                             @Query("priceMax") priceMax: Int? = null,
                             @Query("searchText") searchText: String?,
                             @Query("sortBy") sortBy: String? = "DEFAULT",
                             @Query("sortOrder") sortOrder: String?,
                             @Query("lang") lang: String = "ru"
    ): FiltersData

    //Фильтры
    @GET("api/v1/search/products")
    suspend fun getProductsByFiltersSuspend(
        @Query("availableOnly") availableOnly: Boolean?,
        @Query("categoryIds") categoryIds: Int?,
        @Query("count") count: Int?,
        @Query("manufacturerIds" ) manufacturerIds : List<Int>? = null,
        @Query("optionValueIds") optionValueIds: List<Int>? = null,
        @Query("page") page: Int?,
        @Query("priceMin" ) priceMin : Int? = null,
        @Query("priceMax") priceMax: Int? = null,
        @Query("searchText") searchText: String?,
        @Query("sortBy") sortBy: String? = "DEFAULT",
        @Query("sortOrder") sortOrder: String?,
        @Query("lang") lang: String = "ru"
    ): ListPhones

    /*** Post**/

    //Sms авторизация
    @POST("/api/v1/front/customer/check-customer")
    fun authorization(@Header("X-Signature") signature: String,
                      @Header("X-Timestamp") timestamp: String,
                      @Query("phone") phone: String="",
                      @Query("templateCode") templateCode: String="ru"
    ): Single<OutAuthEntity>

    //Отправка sms-кода
    @POST("/api/v1/front/customer/send-sms-code")
    suspend fun passNewSms(@Body body: Map<String, String>,
                           @Header("X-Signature") signature: String,
                           @Header("X-Timestamp") timestamp: String,
                           @Header("Smart-Tkn") token: String? = null ): SmsCodeResult

    //Получаем Access и Refresh токены в обмен на sms код
    @POST("/api/v1/front/customer/exist-customer-get-token")
    suspend fun confirmCodeSmsCoroutine(@Body body: Map<String, String>): OutSmsConfirmEntity

    //Получаем Access и Refresh токены в обмен на sms код
    @POST("/api/v1/front/customer/exist-customer-get-token")
    fun confirmSms(@Body body: Map<String, String>): Single<OutSmsConfirmEntity>

    @POST("/api/v1/front/customer/new-customer-get-token")
    fun confirmSmsNewUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<OutSmsConfirmEntity>

    /**
     * Coroutine twin of confirmSmsNewUser, with the same path and the same wildcard suppression on
     * the body map.
     */
    @POST("/api/v1/front/customer/new-customer-get-token")
    suspend fun confirmCodeSmsNewUserCoroutine(@Body body: Map<String, @JvmSuppressWildcards Any>): OutSmsConfirmEntity

    //Обновление токена
    @POST("/oauth/token")
    suspend fun refreshToken(@Query("refresh_token") refreshToken: String?,
                             @Query("grant_type") grantType: String= "refresh_token",
                             @Query("user_type") userType: String = "customer"): RefreshTokenData

    //Объединение корзины
    @POST("/api/v1/auth/cart/merge")
    suspend fun mergeCart(@Query("cartCode") cardId: String?=null,
                          @Header("Authorization") accessToken: String?  =null): MergedCartCode

    //Получаем корзину
    @GET("/api/v1/cart/{cartId}")
    fun getBasket(@Path("cartId") cartId: String?=null,
                  @Header("Authorization") accessToken: String?  =null,
                  @Query("lang") lang: String = "ru"
    ): Single<BasketOut>

    //Получаем корзину
    @GET("/api/v1/cart/{cartId}")
    suspend fun suspendGetBasket(@Path("cartId") cartId: String?=null,
                           @Header("Authorization") accessToken: String?  =null,
                           @Query("lang") lang: String = "ru"
    ): BasketOut

    //Добавляем телефон в корзину
    @POST("/api/v1/cart/product/{phoneId}")
  suspend  fun addPhoneToBasket(@Path("phoneId") phoneId: String?=null,
                        @Query("cartCode") cartCode: String?=null,
                        @Header("Authorization") accessToken: String?  =null): String

    //Получаем информацию по цене телефона
    @GET("functional-diagnostics-api/api/prices/bestPrice")
    suspend fun getBestPreOfferPrice(@Query("brand") brand: String?,
                                     @Query("modelName") modelName: String?,
                                     @Query("modelVersion") modelVersion : String?,
                                     @Query("storage") storage : Int?): BestPreofferPrice
/////////////Продажа
    //Список сессий продажи пользователя
    @GET("/api/v1/sell-sessions")
    suspend fun getUserSellList(@Header("Authorization") accessToken: String?,
                                @Query("processStatus") processStatus: String="ACTIVE"): SellPhoneData
    //возвращает сессию
    @POST("/api/v1/sell-sessions/start")
    suspend fun startSession(@Body body: Map<String, String?>): DeviceSaleEntity
    //Проверка пинкода сессии
    @GET("/api/v1/sell-sessions/pincode/{pincode}")
    suspend fun checkPinCode(@Path("pincode") pinCode: String): DeviceSaleEntity

    //Получаем файл отчета
    @GET("/api/v1/report/file/{reportUId}")
    suspend fun getReport(@Path("reportUId") reportUId: String?=null,
                          @Header("Authorization") accessToken: String?  =null): FileData

    /**
     * Posts a sell session id and a delivery number, both as path segments, under the caller's
     * Authorization header. The path has no leading slash, so it is resolved relative to the base
     * URL. Each path value is URL-encoded by Retrofit, so slashes inside an id do not add extra
     * segments. The response body is returned as a plain String.
     */
    @POST("api/v1/private/delivery/sell-session/{sellSessionId}/delivery-number/{deliveryNumber}")
    suspend fun checkingByCdekInvoiceNumber(@Header("Authorization") accessToken: String?,
                                            @Path("sellSessionId")sessionId : String?,
                                            @Path("deliveryNumber")deliveryNumber : String?,): String
}
