package ru.landalix.android.presentation.di.modules.remote

import com.ralmefen.diagnosticsdk.rest.ServerUrl
import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route

import org.json.JSONObject

import ru.landalix.android.data.LocalDataStorageManager

/**
 * Перехватчик, устанавливающий новый Access Token и Refresh Token при получении ответа 401
 * во время взаимодействия с сервером
 *
 * @property storeManager хранилище токенов
 * @property version версия приложения, передаваемая в заголовке app-version
 *
 */
class TokenAuthenticator(val storeManager: LocalDataStorageManager, val version: String) :
    Authenticator {
    /**
     * Переопределение метода [authenticate]
     * Выполняется при получении ответа на запрос к серверу с кодом 401
     * Обновляет Access Token (если он просрочен)
     *
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls this for 401 and 407 challenges; only 401 triggers a refresh, and returning
        // null lets OkHttp deliver the 401 response to the caller unchanged.
        if (response.code == 401) synchronized(refreshLock) {
            // A call that waited here while another refreshed retries with the token now stored.
            val storedToken = runBlocking { storeManager.getAccessToken() }
            if (!storedToken.isNullOrEmpty() && response.request.header("Authorization") != "Bearer $storedToken") {
                return response.request.newBuilder()
                    .header("Authorization", "Bearer $storedToken")
                    .header("app-version", version)
                    .build()
            }
            // Throws IOException when no refresh token is stored or the token endpoint answers
            // with a non-2xx code, so the original call fails instead of being retried.
            val jsonObject = getNewToken(storeManager)
            val refreshToken = jsonObject.getString("refresh_token")
            val accessToken = jsonObject.getString("access_token")
            // Both saves finish before the lock is released, so a waiting call reads the new tokens.
            updateAccessToken(storeManager, accessToken)
            updateRefreshToken(storeManager, refreshToken)
            // The retry is rebuilt from the failed request, replacing only the Authorization and
            // app-version headers; method, URL and body are kept.
            val request = response.request
                .newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .header("app-version", version)
                .build()
            return request
        }
        return null
    }

    /**
     * Получение нового [Access Token] и [Refresh Token] из ответа сервера
     * Осуществляется отправкой запроса с [Refresh Token] к серверу
     *
     * @param storeManager хранилище, из которого берётся Refresh Token
     *
     */
    private fun getNewToken(storeManager: LocalDataStorageManager): JSONObject {
        // authenticate runs on OkHttp's calling thread, so the suspend read is bridged with
        // runBlocking and blocks that thread until storage answers.
        val refreshToken = runBlocking { storeManager.getRefreshToken() }
        if (refreshToken == null) {
            throw IOException("Not find refresh token")
        } else {
            // A separate client without this authenticator, so a 401 from the token endpoint ends
            // in an IOException rather than a recursive refresh.
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val body: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("grant_type", "refresh_token")
                .addFormDataPart("user_type", "customer")
                .addFormDataPart("refresh_token", refreshToken)
                .build()
            val request: Request = Request.Builder()
                .url(ServerUrl.of("https://auth.shop.example/oauth/token"))
                .post(body)
                .build()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) throw IOException("Unexpected code $response")
            // The response must be a JSON object with string fields refresh_token and
            // access_token; getString in authenticate throws JSONException if either is absent.
            return JSONObject(response.body!!.string())
        }
    }
    
    /**
     * Update an access token.
     *
     * @param token The access token
     */
    private fun updateAccessToken(storeManager: LocalDataStorageManager, token: String) {
        runBlocking {
            storeManager.saveAccessToken(token)
        }
    }
    
    /**
     * Update a refresh token.
     *
     * @param token The refresh token
     */
    private fun updateRefreshToken(storeManager: LocalDataStorageManager, token: String) {
        runBlocking {
            storeManager.saveRefreshToken(token)
        }
    }

    private companion object {
        // One lock for every authenticator, as each client has its own.
        val refreshLock = Any()
    }
}
