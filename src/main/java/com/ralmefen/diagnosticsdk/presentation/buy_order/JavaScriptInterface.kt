/*
 * Exposes refreshBasket to WebView JavaScript through the @JavascriptInterface annotation.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import android.webkit.JavascriptInterface

class JavaScriptInterface {

    @JavascriptInterface
    fun refreshBasket()  {
    }

}
