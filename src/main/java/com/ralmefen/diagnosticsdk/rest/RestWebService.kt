/*
 * Builds Retrofit clients for the diagnostic and store back ends. Each public getter passes a base
 * URL together with the caller's storage manager, app UUID and version to getRetrofitBuilder, then
 * creates the requested API interface from the result. Every call builds a fresh OkHttpClient and
 * Retrofit, and nothing is cached between calls. Requests pass through the header interceptor and
 * then logging, while OkHttp hands 401 responses to TokenAuthenticator.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.presentation.login.LocalDataStorageManager
import com.ralmefen.diagnosticsdk.rest.api.AuthorizeApi
import com.ralmefen.diagnosticsdk.rest.api.DiagnosticApi
import com.ralmefen.diagnosticsdk.rest.api.ShopizerApi
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Web sevice implementation for requests
 */
object RestWebService {

    /**
     * Applied in seconds to the connect, read and write timeouts alike.
     */
    private const val DEFAULT_CONNECTION_TIMEOUT = 35L

    /**
     * Synchronized on the RestWebService object, so concurrent getters build their clients one at
     * a time; the authenticator is added only when storeManager is non-null.
     */
    @Synchronized
    private fun getRetrofitBuilder(endpoint: String, storeManager: LocalDataStorageManager?, appUuid: String, version: String)
            : Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.level = HttpLoggingInterceptor.Level.NONE


        // Adds device, version and build headers to every request. Any exception from proceed,
        // including network IOExceptions, is caught and turned into a synthetic HTTP 500 response
        // whose message is the exception serialized as JSON, so callers get that 500 status rather
        // than the original exception.
        val headerInterceptor = Interceptor { chain ->
            val originalRequest = chain.request()
            var response: Response
            try {
                response = chain.proceed(originalRequest.newBuilder()
                        .addHeader("galvenorEndpointId", "YOUR_GALVENOR_ENDPOINT_ID")
                        .addHeader("galvenorDeviceId", appUuid)
                        .addHeader("app-version", version)
                        .addBuildConfigHeaders()
                        .build())
            } catch (e: Exception) {
                response = Response.Builder()
                        .request(originalRequest)
                        .protocol(Protocol.HTTP_1_1)
                        .code(HttpURLConnection.HTTP_INTERNAL_ERROR)
                        .message(Gson().toJson(e))
                        .body("{$e}".toResponseBody(null))
                        .build()
            }
            response
        }


        val retrofit: Retrofit
        val httpClient = OkHttpClient.Builder()
        if (storeManager != null) {
            httpClient.authenticator(TokenAuthenticator(storeManager, version))
        }
        httpClient.addInterceptor(headerInterceptor)
        httpClient.addInterceptor(logging)
        httpClient.connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        httpClient.applyTestSSLConfig()
        httpClient.readTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        httpClient.writeTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        // OkHttp will not silently retry a request after a connection failure.
        httpClient.retryOnConnectionFailure(false)
        // Keeps zero idle connections and evicts them after one nanosecond, so connections are in
        // effect not reused between calls.
        httpClient.connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        // Limits the client to HTTP/1.1, so HTTP/2 is never negotiated.
        httpClient.protocols(listOf(Protocol.HTTP_1_1))

        retrofit = Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(endpoint).build()

        return retrofit
    }

    fun getDiagnosticApi(storeManager: LocalDataStorageManager, appUuid: String, version: String): DiagnosticApi {
        return getRetrofitBuilder(ServerUrl.of("https://func-check.example/"), storeManager, appUuid, version).create(DiagnosticApi::class.java)
    }

    fun getShopizerApi(storeManager: LocalDataStorageManager, appUuid: String, version: String): ShopizerApi {
        return getRetrofitBuilder(ServerUrl.of("https://store-api.example/"), storeManager, appUuid, version).create(ShopizerApi::class.java)
    }

    fun getAuthorizeApi(storeManager: LocalDataStorageManager, appUuid: String, version: String): AuthorizeApi {
        return getRetrofitBuilder(ServerUrl.of("https://store-api.example/"), storeManager, appUuid, version)
                .create(AuthorizeApi::class.java)
    }

}
