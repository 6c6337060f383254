/*
 * Hosts the basket web page in a WebView and treats the page's JavaScript prompt() calls as a
 * message channel for auth tokens, cart changes, purchases and navigation. loadPage fetches the
 * basket URL from BasketViewModel and records it in basketUri, so auth-related prompts are
 * answered only for pages on that scheme, host and port. When the page asks for a token and none
 * is stored, the pending JsPromptResult is parked in _result and checkUser starts the login flow.
 * The uiState collector in onCreateView later confirms that result with the stored token, or
 * cancels it on error. The binding and its WebView are built once and reused when the view is
 * recreated, so the loaded page survives navigation away and back.
 */
package ru.landalix.android.presentation.ui.fragment.basket

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ralmefen.diagnosticsdk.utils.JsPromptEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.PurchaseEvent
import com.ralmefen.diagnosticsdk.utils.parseParam
import com.ralmefen.diagnosticsdk.utils.removePhonePrefix
import com.ralmefen.diagnosticsdk.utils.YandexCaptchaJsInterface
import com.ralmefen.diagnosticsdk.views.CustomWebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.json.JSONObject

import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentBasketBinding
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.fragment.login.AuthorizationService
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import ru.landalix.android.presentation.ui.viewmodel.basket.BasketViewModel

class BasketFragment : Fragment(), CustomWebView.IOnBackPressed {

    /**
     * Scoped to this fragment; drives the progress bar, the login steps and token refresh through
     * uiState.
     */
    private val viewModel by viewModels<BasketViewModel>()
    /**
     * Shared with the activity; holds the stored access token and refreshes basket data.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    private lateinit var binding: FragmentBasketBinding

    /**
     * Set after the first onViewCreated so the WebView is configured and loaded only once per
     * fragment instance.
     */
    private var isInitialized = false
    private var phone: String? = "null"
    private var authService: AuthorizationService? = null
    /**
     * At most one prompt is parked here; a second token request before the first finishes replaces
     * it, and the older prompt is never answered.
     */
    private var _result: JsPromptResult? = null
    /**
     * Null until loadPage's coroutine has the URL; until then isBasketPage returns false, so every
     * auth prompt is cancelled.
     */
    private var basketUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning the existing root keeps the same WebView and its page when the fragment's view
        // is recreated.
        if (::binding.isInitialized) return binding.root
        binding = FragmentBasketBinding.inflate(inflater)
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect { response ->
                if (response is UIState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else if (response is UIState.Success) {
                    binding.progressBar.visibility = View.GONE
                    // A Success whose bundle is null only hides the progress bar.
                    val bundle = response.bundle ?: return@collect
                    when (bundle.getString("type")) {
                        "confirm" -> authService?.navigateToConfirmation(this@BasketFragment, bundle) {
                            // The token is read from storage here, so the page gets whatever the
                            // confirmation flow saved; an empty or null token is passed through
                            // unchanged.
                            val token = runBlocking(Dispatchers.IO) {
                                mainViewModel.getStoredAccessToken()
                            }
                            _result?.confirm(token)
                            _result = null
                        }
                        "code" -> viewModel.sendSms(bundle.getString("phone"))
                    }
                } else if (response is UIState.Error) {
                    binding.progressBar.visibility = View.GONE
                    // Cancelling makes the page's prompt() call return null instead of waiting
                    // forever.
                    _result?.cancel()
                    _result = null
                }
            }
        }
        return binding.root
    }

    /**
     * Writes the value into the page's localStorage under accessToken by building a script with
     * the value inside single quotes.
     */
    private fun passResultToWebView(res: String) {
        binding.webView.evaluateJavascript(
            "window.localStorage.setItem('accessToken','${res}');",
            null
        )
    }

    private fun showCaptchaWebView() {
        binding.webViewCaptcha.loadUrl("https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_SITE_KEY&invisible=true")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first call configures and loads; later calls only restore history from a saved
        // bundle, since the WebView already exists.
        if (!isInitialized) {
            initWebView()
            loadPage()
            isInitialized = true
        } else if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initWebView() {
        // Remote debugging follows the app's debuggable flag, so it is on only in debuggable
        // builds.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        initVebView()
    }

    private fun initVebView() {
        val settings = binding.webView.settings

        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptEnabled = true

        binding.webView.addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")

        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request turns into the string "null", which is not a network URL and ends
                // in the not-found toast.
                val url = request?.url.toString()

                // http and https links stay inside the WebView; any other scheme is handed to an
                // external app with ACTION_VIEW.
                if (URLUtil.isNetworkUrl(url)) {
                    return false
                }
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(), "Приложение не найдено", Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Runs after every page load: it hides the progress bar through a Success state and
            // marks the page as running inside the app.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.showData(UIState.Success())
                binding.webView.evaluateJavascript(
                    "window.localStorage.setItem('isMobileApp','true');",
                    null
                )
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsPrompt(
                view: WebView,
                url: String?,
                message: String,
                defaultValue: String?,
                result: JsPromptResult
            ): Boolean {
                // Messages are matched by substring in this order, and the first match wins. Auth
                // prompts from a page outside the basket origin are refused before any token is
                // read.
                if (!isBasketPage(url) && (
                        message.contains(JsPromptEvent.HAS_AUTH.value) ||
                        message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) ||
                        message.contains(JsPromptEvent.REFRESH_TOKEN.value))
                ) {
                    result.cancel()
                } else if (message.contains(JsPromptEvent.HAS_AUTH.value)) {
                    // Replies "true" when a token is stored and an empty string otherwise, so the
                    // token itself is never sent here.
                    val token = runBlocking(Dispatchers.IO) {
                        mainViewModel.getStoredAccessToken()
                    }
                    result.confirm(
                        if (!token.isNullOrEmpty()) "true"
                        else ""
                    )
                } else if (message.contains(JsPromptEvent.GET_AUTH_TOKEN.value)) {
                    binding.webView.scrollTo(0, 0)

                    val token = runBlocking(Dispatchers.IO) {
                        mainViewModel.getStoredAccessToken()
                    }
                    // The literal string "null" counts as no token, just like null or empty.
                    if (!token.isNullOrEmpty() && token != "null") {
                        result.confirm(token)
                    } else {
                        // The phone comes from the message's phone parameter; if it is missing,
                        // checkUser gets an empty string.
                        val phone = parseParam(message, "phone")?.removePhonePrefix()
                        authService = AuthorizationService()
                        // The prompt result is held open until the confirmation flow returns; it
                        // is later confirmed with the stored token, or cancelled on UIState.Error,
                        // so the page's prompt call keeps waiting until then.
                        _result = result
                        viewModel.checkUser(phone.orEmpty())
                    }
                } else if (message.contains(JsPromptEvent.CART_CHANGED.value)) {
                    // The page changed the cart, so the shared basket data is reloaded.
                    mainViewModel.updateBasketData()
                    result.confirm()
                } else if (message.contains(JsPromptEvent.SUCCESSFUL_PURCHASE.value)) {
                    logMarketingEvent(message)
                    result.confirm()
                } else if (message.contains(JsPromptEvent.GO_TO_CATALOG.value)) {
                    // Leaves the basket for the catalog screen through the navigation graph.
                    findNavController().navigate(R.id.fragment_catalog_list)
                    result.confirm()
                } else if (message.contains(JsPromptEvent.REFRESH_TOKEN.value)) {
                    // The prompt result is held open until refreshToken returns, so the page gets
                    // the refreshed token as the prompt's reply.
                    lifecycleScope.launch {
                        val token = withContext(Dispatchers.IO) { viewModel.refreshToken() }
                        result.confirm(token)
                    }
                } else {
                    // Unknown messages are still confirmed, so the page's prompt() never hangs.
                    result.confirm()
                }
                // Returning true means the WebView shows no prompt dialog for any message.
                return true
            }
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so every visibility change
     * is posted to the UI thread. onGetToken sends the phone and token only once, then clears
     * phone, so later tokens are ignored.
     */
    private fun initCaptchaWebView() {
        binding.webViewCaptcha.settings.javaScriptEnabled = true
        binding.webViewCaptcha.clearCache(true)
        binding.webViewCaptcha.addJavascriptInterface(object : YandexCaptchaJsInterface() {
            @Suppress("unused")
            @JavascriptInterface
            override fun onGetToken(token: String) {
                phone?.let {
                    viewModel.checkCaptchaToken(it, token)
                    phone = null
                }
                this@BasketFragment.activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }

            @Suppress("unused")
            @JavascriptInterface
            override fun onChallengeVisible() {
                this@BasketFragment.activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.VISIBLE
                }
            }

            @Suppress("unused")
            @JavascriptInterface
            override fun onChallengeHidden() {
                this@BasketFragment.activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }
        }, "NativeClient")
    }

    /**
     * Only scheme, host and port are compared, so any path on the basket's origin passes.
     * Uri.getPort is -1 when no port is given, so a page with port 8080 fails against a basket URL
     * without one.
     */
    private fun isBasketPage(url: String?): Boolean {
        val base = basketUri ?: return false
        val page = url?.let { Uri.parse(it) } ?: return false
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
            page.host.equals(base.host, ignoreCase = true) &&
            page.port == base.port
    }

    private fun logMarketingEvent(message: String) {
        // The message must be JSON with a params object holding afRevenue and afContentId; the
        // revenue is narrowed to Float, for example 1299.5.
        val payloadObject = JSONObject(message).getJSONObject("params")
        val revenue = payloadObject.getDouble("afRevenue").toFloat()
        val productIds = payloadObject.getString("afContentId")
        activity?.let {
            MarketingLogService.pushEvent(
                it.applicationContext,
                PurchaseEvent(revenue, productIds)
            )
        }
    }

    override fun onStop() {
        // Leaving the screen reloads the shared basket data so other screens see changes made in
        // the page.
        mainViewModel.updateBasketData()
        super.onStop()
    }

    private fun loadPage() {
        // basketUri is set before loadUrl, so prompts from the first page can already be matched
        // against it.
        lifecycleScope.launch(Dispatchers.Main) {
            val basketUrl = viewModel.getBasketUrl()
            basketUri = Uri.parse(basketUrl)
            binding.webView.loadUrl(basketUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webViewCaptcha.onResume()
        // Runs a pending callback from the auth flow once when the fragment returns to the
        // foreground, then clears it so it cannot run again.
        authService?.func?.let {
            it.invoke()
            authService?.func = null
        }
    }

    override fun onPause() {
        binding.webView.onPause()
        binding.webViewCaptcha.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebViews are destroyed here rather than when the view goes away, because the binding
        // outlives view recreation.
        binding.webView.destroy()
        binding.webViewCaptcha.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because a save can happen before onCreateView has created the binding.
        if (::binding.isInitialized) binding.webView.saveState(outState)
    }
    override fun onBackPressed(): Boolean {
        // Back goes through the WebView history first; returning false lets the host handle the
        // press.
        val canGoBack = binding.webView.canGoBack()
        if (canGoBack) binding.webView.goBack()
        return canGoBack
    }

}
