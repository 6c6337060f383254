/*
 * Shows a full-screen dialog holding a WebView that loads a link built by newInstance and passed
 * in through the fragment arguments. initVebView sets up the WebView so that links on internal
 * hosts stay inside it, other http and https links go to an external app chooser, and window.open
 * calls are caught through a short-lived helper WebView. Pages ask the app for auth state through
 * JavaScript prompts, which onJsPrompt answers from the SDK's stored tokens or from a refresh done
 * by refreshTokenForPrompt. The lifecycle callbacks pause, resume and destroy the WebView along
 * with the fragment view, and onStart sets the window's size, position and entry animation.
 */
package com.ralmefen.diagnosticsdk.presentation

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.entity.RefreshTokenData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.presentation.buy_order.JavaScriptInterface
import com.ralmefen.diagnosticsdk.presentation.buy_order.RefreshAccessTokenUseCase
import com.ralmefen.diagnosticsdk.utils.JsPromptEvent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.launch

import ru.landalix.common.util.DomainUtils
import ru.landalix.common.util.ShortLinkConstants

class WebViewDialogFragment : DialogFragment() {

    /**
     * Taken once, when the fragment is constructed; the prompt handlers and the token refresh
     * share it to read and store tokens.
     */
    val sdk = DiagnosticSdk.getSdkInstance()

    /**
     * Built from the SDK's authorize service; only refreshAccessToken calls it.
     */
    val refreshAccessTokenUseCase = RefreshAccessTokenUseCase(sdk.authorizeService)

    /**
     * Set in onViewCreated from the "link" argument; while it is null, setupUI loads nothing.
     */
    private var link: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog title bar before the inflated content is attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same "link" key that newInstance writes.
        link = arguments?.getString("link")
        setupUI(view)
    }

    override fun getTheme(): Int {
        return R.style.MyDialog
    }

    private fun setupUI(view: View) {
        val wv = view.findViewById<WebView>(R.id.webView)

        link?.let {
            // Settings and clients are set up before loadUrl, so the first page load already goes
            // through them.
            initVebView(wv, it)
            wv.loadUrl(it)
        }

        view.findViewById<View>(R.id.back).setOnClickListener { dialog?.dismiss() }
        dialog?.setOnKeyListener { di, key, _ ->
            if (key == KeyEvent.KEYCODE_BACK) {
                di.dismiss()
            }
            // Returns false for every key, so the event is never reported as consumed, even after
            // a back press has dismissed the dialog.
            false
        }
    }

    private fun initVebView(wv: WebView, link: String) {
        // This is a process-wide static switch, enabled only when the app's manifest marks it
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // Compatibility mode lets an https page load some http subresources instead of blocking
        // them all.
        wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val ws = wv.settings
        ws.domStorageEnabled = true
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.setSupportMultipleWindows(true) // Разрешаем openWindow

        // Подключаем JS-интерфейс
        wv.addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")

        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request returns false, leaving the navigation to the WebView itself.
                val uri = request?.url ?: return false
                // A missing host becomes an empty string and is still checked against the
                // short-link list.
                val host = uri.host ?: ""

                //Если ссылка принадлежит нашему домену → грузим в этом WebView
                if (DomainUtils.isInternalHost(
                        host,
                        *ShortLinkConstants.getInstance().getAllShortLinks()
                    )
                ) {
                    view?.loadUrl(uri.toString())
                    return true
                } else if (uri.scheme == "http" || uri.scheme == "https") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // A null package leaves the choice of target app unrestricted, and the
                            // chooser lists every app that can handle the link.
                            setPackage(null)
                        }
                        val chooser = Intent.createChooser(intent, "Открыть ссылку")

                        requireContext().startActivity(chooser)
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            "Браузер не найден",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return true
                }
                // Other schemes fall through to false, so the WebView handles them itself.
                return false
            }

            // Passes every request through without intercepting it.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after each finished load, so every page, including ones reached by
                // redirect, sees isMobileApp set to 'true' in localStorage.
                wv.evaluateJavascript(
                    "window.localStorage.setItem('isMobileApp','true');",
                    null
                )
            }
        }

        // Обработка JS-prompt событий и window.open(url, '_blank', ...)
        wv.webChromeClient = object : WebChromeClient() {
            // The message is checked by substring against JsPromptEvent values, and the first
            // matching branch wins. Returning true tells the WebView that the app answers the
            // prompt, and the page waits until result.confirm is called, possibly later from a
            // coroutine.
            override fun onJsPrompt(
                view: WebView,
                url: String?,
                message: String,
                defaultValue: String?,
                result: JsPromptResult,
            ): Boolean {
                when {
                    // GO_BACK is checked first, so it works from any page, internal or not.
                    message.contains(JsPromptEvent.GO_BACK.value) -> {
                        this@WebViewDialogFragment.dialog?.dismiss()
                        result.confirm()
                    }

                    // Pages that fail isInternalPage get an empty answer to every auth request.
                    // For example, an http page on an internal host gets "" because the scheme is
                    // not https.
                    !isInternalPage(url) && (
                        message.contains(JsPromptEvent.HAS_AUTH.value) ||
                            message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) ||
                            message.contains(JsPromptEvent.REFRESH_TOKEN.value)
                        ) -> {
                        result.confirm("")
                    }

                    message.contains(JsPromptEvent.HAS_AUTH.value) -> {
                        // The token is read in a coroutine on the fragment's lifecycle scope, so
                        // the prompt is confirmed asynchronously.
                        lifecycleScope.launch {
                            val token = try {
                                sdk.getAccessToken()
                            } catch (e: Exception) {
                                FirebaseCrashlytics
                                    .getInstance()
                                    .recordException(Exception("token error"))
                                null
                            }
                            // Both a null token and an empty token map to "", and any other token
                            // maps to "true".
                            result.confirm(if (token.isNullOrEmpty()) "" else "true")
                        }
                    }

                    message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) -> {
                        lifecycleScope.launch {
                            val token = try {
                                sdk.getAccessToken()
                            } catch (e: Exception) {
                                FirebaseCrashlytics
                                    .getInstance()
                                    .recordException(Exception("token error"))
                                null
                            }
                            // The raw token is returned unchanged; it is null when reading it
                            // failed.
                            result.confirm(token)
                        }
                    }
                    message.contains(JsPromptEvent.REFRESH_TOKEN.value) -> {
                        lifecycleScope.launch {
                            // Confirms with the new access token, or with null when the refresh
                            // failed.
                            result.confirm(refreshTokenForPrompt())
                        }
                    }

                    else -> result.confirm()
                }
                return true
            }

            override fun onCreateWindow(
                view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
            ): Boolean {
                // Returning false when there is no message or no transport declines the new
                // window.
                val msg = resultMsg ?: return false
                val transport = msg.obj as? WebView.WebViewTransport ?: return false

                // Временный WebView: перехватывает первый URL нового окна и сразу уничтожается
                val innerWebView = WebView(requireContext()).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            webView: WebView?, request: WebResourceRequest?
                        ): Boolean {
                            val uri = request?.url
                            if (uri != null) {
                                val host = uri.host ?: ""
                                if (DomainUtils.isInternalHost(
                                        host,
                                        *ShortLinkConstants.getInstance().getAllShortLinks()
                                    )
                                ) {
                                    // Here view is the WebView that asked for the window, so
                                    // internal links from window.open load in the main WebView.
                                    view.loadUrl(uri.toString())
                                } else if (uri.scheme == "http" || uri.scheme == "https") {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            setPackage(null)
                                        }
                                        val chooser =
                                            Intent.createChooser(intent, "Открыть ссылку")
                                        requireContext().startActivity(chooser)
                                    } catch (e: Exception) {
                                        Toast.makeText(
                                            requireContext(),
                                            "Браузер не найден",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                            // Whatever the branch, the helper stops and destroys itself after its
                            // first navigation and returns true, so the new window never shows its
                            // own page.
                            try {
                                stopLoading()
                            } catch (e: Exception) {
                            }
                            destroy()
                            return true
                        }
                    }
                }

                // The transport hands the helper to the WebView, and sendToTarget starts loading
                // the new window's URL into it, which triggers the override above.
                transport.webView = innerWebView
                msg.sendToTarget()
                return true
            }
        }

        // Sets the hardware layer a second time, after the clients are attached.
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Counts as internal only when the scheme is https and the host is in the short-link list; a
     * null url returns false.
     */
    private fun isInternalPage(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        return uri.scheme == "https" && DomainUtils.isInternalHost(
            uri.host ?: "",
            *ShortLinkConstants.getInstance().getAllShortLinks()
        )
    }

    /**
     * Maps the use case result: Success gives its value, network and generic errors show a toast
     * if the fragment is still attached and give null, and any other variant gives null.
     */
    private suspend fun refreshAccessToken(refreshToken: String): RefreshTokenData? {

        val result = refreshAccessTokenUseCase.executeCoroutineSafe(refreshToken)

        return when (result) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.NetworkError, is ResultWrapper.GenericError -> {
                context?.let {
                    Toast.makeText(it, "Ошибка обновления токена", Toast.LENGTH_SHORT).show()
                }
                null
            }
            else -> null
        }
    }

    /**
     * Reads the stored refresh token, refreshes, stores the new token pair, and returns the new
     * access token. A null stored refresh token throws at !!, and that exception, like any other,
     * is recorded and gives null.
     */
    suspend fun refreshTokenForPrompt(): String? {
        return try {
            val refreshToken = sdk.getRefreshToken()
            val response = refreshAccessToken(refreshToken!!)
            // On a failed refresh the stored tokens stay unchanged.
            if (response == null) return null
            sdk.setAccessToken(response.accessToken)
            sdk.setRefreshToken(response.refreshToken)
            response.accessToken
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("refresh error"))
            null
        }
    }

    /**
     * False only until the first onStart, so the entry animation plays once and later restarts
     * show the window without animation.
     */
    private var isWindowAnimated = false

    override fun onStart() {
        super.onStart()
        if (isWindowAnimated)
            dialog?.window?.setWindowAnimations(0)
        else {
            dialog?.window?.setWindowAnimations(R.style.DialogTopMessageAnimation)
            isWindowAnimated = true
        }
        // A transparent background plus a full-size layout with top gravity makes the dialog fill
        // the screen from the top.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onPause() {
        // The WebView is paused before super and resumed after super, so the fragment view is
        // still available in both calls.
        view?.findViewById<WebView>(R.id.webView)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<WebView>(R.id.webView)?.onResume()
    }

    override fun onDestroyView() {
        // The interface is removed and the WebView destroyed before super, while the fragment's
        // view can still be found.
        view?.findViewById<WebView>(R.id.webView)?.apply {
            removeJavascriptInterface("AndroidWebInterface")
            destroy()
        }
        super.onDestroyView()
    }

    companion object {

        /**
         * Appends url to a fixed https base address and stores the result under "link"; for
         * example, "orders/5" becomes the base address followed by "orders/5".
         */
        fun newInstance(url: String): DialogFragment {
            return WebViewDialogFragment().apply {
                val bLink = "https://shop.example/${url}"
                arguments = Bundle().apply { putString("link", bLink) }
            }
        }
    }
}
