package com.ralmefen.diagnosticsdk.presentation

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Returns the new access token, or null when the refresh response is null or any step throws;
 * callers must handle null.
 */
suspend fun WebViewDialogFragment.refreshTokenForPrompt(): String? {
    return try {
        val refreshToken = sdk.getRefreshToken()
        val response = refreshAccessToken(refreshToken)
        if (response == null) return null
        // Both tokens are stored only after a non-null response, so a failed refresh leaves the
        // old pair in place.
        sdk.setAccessToken(response.accessToken)
        sdk.setRefreshToken(response.refreshToken)
        response.accessToken
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("refresh error"))
        null
    }
}
