/*
 * Builds the network stack: an OkHttpClient setup, three Retrofit instances that differ only in
 * base URL, and a singleton RestService proxy for each, told apart by qualifiers. Every request
 * gets device and version headers. Authentication challenges go to TokenAuthenticator, and network
 * exceptions become synthetic 500 responses. The client provider is unscoped, so each Retrofit
 * gets its own client.
 */
package ru.landalix.android.presentation.di.modules.remote

import com.ralmefen.diagnosticsdk.rest.addBuildConfigHeaders
import com.ralmefen.diagnosticsdk.rest.ServerUrl
import com.ralmefen.diagnosticsdk.rest.applyTestSSLConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.api.RestService

@Module
class RetrofitModule {

    /**
     * Creates default OkHttpClient.
     */
    @Provides
    fun provideOkHttpClient(
        appUuid: String,
        storeManager: LocalDataStorageManager
    ): OkHttpClient {
        // Sent as the app-version header and also handed to TokenAuthenticator.
        val version: String = "2.1.10(239)"
        // The logging interceptor added after the header interceptor uses this level; at NONE it
        // logs nothing.
        val loggingLevel = HttpLoggingInterceptor.Level.NONE
        // OkHttp calls the authenticator on a 401 response so it can retry with new credentials or
        // give up.
        return OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(storeManager, version))
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // Built from the original request. addHeader appends, so a header of the same name
                // already on the request is kept alongside the new one.
                val requestBuilder =
                    chain
                        .request()
                        .newBuilder()
                        /**
                         * Здесь добавляются headers, которые используются для работы с Galvenor
                         */
                        .addHeader(
                            "galvenorEndpointId",
                            "YOUR_GALVENOR_ENDPOINT_ID"
                        )
                        .addHeader(
                            "galvenorDeviceId",
                            appUuid
                        )
                        .addHeader("app-version", version)
                val updatedRequest = requestBuilder.let {
                    requestBuilder.addBuildConfigHeaders()
                }.build()
                var response: Response? = null

                // Any exception from the rest of the chain, such as a timeout, becomes a 500
                // response. Its message is the exception as Gson JSON, and its body is the
                // exception's toString in braces, for example "{java.net.SocketTimeoutException:
                // timeout}". The call then completes with a response instead of throwing.
                try {
                    response = chain.proceed(updatedRequest)
                } catch (e: Exception) {
                    response = Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(500)
                        .message(Gson().toJson(e))
                        .body("{$e}".toResponseBody(null)).build()
                }
                response
            })
            .addInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel))
            .connectTimeout(
                10L,
                TimeUnit.SECONDS
            )
            .readTimeout(
                10L,
                TimeUnit.SECONDS
            ).applyTestSSLConfig().build()
    }

    /**
     * Creates Retrofit for the authentication service.
     */
    @Provides
    @Authentication
    fun provideAuthenticationRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Lenient Gson tolerates malformed JSON, such as unquoted names.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        // The RxJava2 adapter lets RestService methods return Rx types. The base URL passes
        // through ServerUrl.of.
        return Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://auth.shop.example/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Same setup as the authentication Retrofit, differing only in base URL.
     */
    @Provides
    @Shopizer
    fun provideShopizerRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://store.shop.example/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Diagnostic
    fun provideDiagnosticRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://diagnostics.shop.example/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @Authentication
    fun provideRemoteAuthenticationApi(@Authentication retrofit: Retrofit): RestService {
        return retrofit.create(RestService::class.java)!!
    }

    @Provides
    @Singleton
    @Shopizer
    fun provideRemoteShopizerApi(@Shopizer retrofit: Retrofit): RestService {
        return retrofit.create(RestService::class.java)!!
    }

    @Provides
    @Singleton
    @Diagnostic
    fun provideRemoteDiagnosticApi(@Diagnostic retrofit: Retrofit): RestService {
        return retrofit.create(RestService::class.java)!!
    }

}
