/*
 * Refreshes OAuth tokens when OkHttp reports a 401 and rebuilds the failed request with a Bearer
 * token and an app-version header. Under a lock shared by all instances it first checks whether
 * another call already stored a different token and retries with that one; otherwise it posts the
 * stored refresh token as a multipart form, saves both returned tokens, then retries. Storage
 * reads and writes run under runBlocking, so the OkHttp thread blocks for the whole refresh.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.presentation.login.LocalDataStorageManager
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

class TokenAuthenticator(val storeManager: LocalDataStorageManager, val version: String) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Any other status returns null, which tells OkHttp not to retry and to hand the response
        // back to the caller.
        if (response.code == 401) {
            synchronized(refreshLock) {
                // A call that waited here while another refreshed retries with the token now stored.
                val storedToken = runBlocking { storeManager.getAccessToken() }
                // If the rejected request carried Bearer abc but the store now holds xyz, the
                // retry uses xyz without a refresh; if the store still holds abc, that token was
                // the one rejected and a refresh follows.
                if (!storedToken.isNullOrEmpty() && response.request.header("Authorization") != "Bearer $storedToken") {
                    return response.request.newBuilder()
                        .header("Authorization", "Bearer ${storedToken}")
                        .header("app-version", version)
                        .build()
                }

                val responseRegenerate = getNewToken(storeManager)
                // getString throws JSONException when either key is missing, and nothing is saved
                // in that case.
                val refreshToken = responseRegenerate.getString("refresh_token")
                val newAccessToken = responseRegenerate.getString("access_token")

                // Both saves finish before the lock is released, so a waiting call reads the new tokens.
                updateAccessToken(storeManager, newAccessToken)
                updateRefreshToken(storeManager, refreshToken)

                return response.request.newBuilder()
                    .header("Authorization", "Bearer ${newAccessToken}")
                    .header("app-version", version)
                    .build()
            }
        }

        return null
    }

    private fun getNewToken(storeManager: LocalDataStorageManager): JSONObject {
        val refreshToken = runBlocking { storeManager.getRefreshToken() }

        if (refreshToken != null) {
            val client = OkHttpClient.Builder().applyTestSSLConfig().build()

            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("grant_type", "refresh_token")
                .addFormDataPart("user_type", "customer")
                .addFormDataPart("refresh_token", refreshToken)
                .build()

            val request = Request.Builder()
                .url(ServerUrl.of("https://token-host.example/oauth/token"))
                .post(requestBody)
                .build()

            val response = client.newCall(request).execute()
            // A non-success status here, or a missing refresh token below, throws IOException,
            // which fails the original call with no tokens changed.
            if (!response.isSuccessful)
                throw IOException("Unexpected code $response")

            val responseString = response.body!!.string()
            return JSONObject(responseString)
        } else {
            throw IOException("Not find refresh token")
        }
    }

    private fun updateAccessToken(storeManager: LocalDataStorageManager, token: String) {
        runBlocking {
            storeManager.saveAccessToken(token)
        }
    }

    private fun updateRefreshToken(storeManager: LocalDataStorageManager, token: String) {
        runBlocking {
            storeManager.saveRefreshToken(token)
        }
    }

    private companion object {
        // One lock for every authenticator, as each API's client has its own.
        val refreshLock = Any()
    }
}
