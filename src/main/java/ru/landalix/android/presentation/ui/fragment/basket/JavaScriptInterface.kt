/*
 * Exposes refreshBasket to page JavaScript through the WebView bridge.
 */
package ru.landalix.android.presentation.ui.fragment.basket

import android.webkit.JavascriptInterface

class JavaScriptInterface {

    @JavascriptInterface
    fun refreshBasket() {
    }
}
