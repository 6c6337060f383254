/*
 * Gives WebView JavaScript a callable refreshBasket bridge method.
 */
package ru.landalix.android.presentation.ui.fragment.profile

import android.webkit.JavascriptInterface

class JavaScriptInterface {
    @JavascriptInterface
    fun refreshBasket(): Unit {
    }
}
