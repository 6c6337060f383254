/*
 * Callbacks that a WebView page invokes through JavaScript: one passes a token, and the others
 * report the challenge showing or hiding. Subclasses supply the handling, and the companion holds
 * a tag constant.
 */
package com.ralmefen.diagnosticsdk.utils

import android.webkit.JavascriptInterface

abstract class YandexCaptchaJsInterface {

    @JavascriptInterface
    abstract fun onGetToken(token: String)

    @JavascriptInterface
    abstract fun onChallengeVisible()

    @JavascriptInterface
    abstract fun onChallengeHidden()

    companion object {
        const val tag = "NativeClient"
    }
}
