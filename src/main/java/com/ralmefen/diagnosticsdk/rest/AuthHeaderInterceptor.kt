/*
 * Adds a Bearer token to every request; if the server answers 401, it sends the request once more
 * with the bare token and returns that second response whatever its status.
 */
package com.ralmefen.diagnosticsdk.rest

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
        private var token: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(
                chain.request().newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
        )
        // Retry without the "Bearer" prefix when the server rejects the first attempt
        if (response.code == 401) {
            // Releases the rejected response and its connection before proceeding a second time.
            response.close()
            response = chain.proceed(
                    chain.request().newBuilder()
                            .header("Authorization", token)
                            .build()
            )
        }
        return response
    }
}
