package com.ralmefen.diagnosticsdk.utils

import android.webkit.JavascriptInterface

interface YandexCaptchaJsInterface {

    @JavascriptInterface
    fun onGetToken(token: String?)

    @JavascriptInterface
    fun onChallengeVisible()

    @JavascriptInterface
    fun onChallengeHidden()

    companion object {
        // Name under which the interface is exposed to the page.
        const val tag = "NativeClient"
    }
}
