/*
 * Hosts a web page in a WebView and bridges it to the app through JavaScript prompts. onCreateView
 * configures the WebView, collects the view model's UI state to show or hide the progress bar,
 * sets Loading, then picks a URL from the arguments and loads it; onPageFinished switches the
 * state to Success. The page origin recorded in loadPage gates token handouts: onJsPrompt returns
 * stored tokens only when the prompting URL matches that scheme, host and port. Prompt messages
 * are matched by substring against JsPromptEvent values in a fixed order, and the WebView is
 * paused, resumed and destroyed along with the fragment.
 */
package ru.landalix.android.presentation.ui.fragment.sell

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralmefen.diagnosticsdk.utils.JsPromptEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.SurveyDoneEvent
import com.ralmefen.diagnosticsdk.utils.SurveyStartEvent
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentSellBinding
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.fragment.profile.JavaScriptInterface
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import ru.landalix.android.presentation.ui.viewmodel.favorite.SellViewModel

class SellFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSellBinding

    /**
     * Scoped to this fragment, while mainViewModel is shared with the hosting activity.
     */
    internal val viewModel: SellViewModel by viewModels()
    internal val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Holds the full URL passed to loadPage, but only its scheme, host and port are compared; it
     * stays null until loadPage runs.
     */
    private var pageOrigin: Uri? = null

    /**
     * Returns false when no page has been loaded or url is null. Uri.getPort gives -1 when no port
     * is written, so a URL with an explicit 443 does not match an origin that omits it.
     */
    private fun isPageOrigin(url: String?): Boolean {
        val origin = pageOrigin ?: return false
        val uri = url?.let { Uri.parse(it) } ?: return false
        return uri.scheme.equals(origin.scheme, ignoreCase = true) &&
            uri.host.equals(origin.host, ignoreCase = true) &&
            uri.port == origin.port
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSellBinding.inflate(inflater)

        initWebView()

        // Runs until the view lifecycle is destroyed; Loading shows the spinner, Success and Error
        // hide it, and any other state leaves it unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is UIState.Loading -> {
                        binding.progressBar.isVisible = true
                    }

                    is UIState.Success -> {
                        binding.progressBar.isVisible = false
                    }

                    is UIState.Error -> {
                        binding.progressBar.isVisible = false
                    }

                    else -> {}
                }
            }
        }

        // Set before loadUrl so the spinner stays visible until onPageFinished reports Success.
        viewModel.showData(UIState.Loading)

        // When both values are present, merchant takes precedence over modelId in loadPage.
        val merchantId = arguments?.getString("merchant")
        val gradeOfferId = arguments?.getString("modelId")
        loadPage(merchantId, gradeOfferId)
        // After clearing, a recreated view finds both values null and loads the base URL.
        arguments?.clear()

        return binding.root
    }

    private fun initWebView() {
        // Remote debugging follows the FLAG_DEBUGGABLE bit, so it is on only for debuggable
        // builds.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // Registered under the same name that onDestroyView removes.
        binding.webView.addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")
        // An https page cannot load http subresources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Runs after every finished load, including navigations inside the WebView, so
                    // the page sees the flag only once a load completes.
                    binding.webView.evaluateJavascript(
                        "window.localStorage.setItem('isMobileApp','true');",
                        null
                    )

                    viewModel.showData(UIState.Success())
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets the WebView load each navigation itself; pageOrigin is
                    // not updated, so later prompts are still checked against the first loaded
                    // page.
                    return false
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onJsPrompt(
                    view: WebView,
                    url: String?,
                    message: String,
                    defaultValue: String?,
                    result: JsPromptResult
                ): Boolean {
                    // Computed once from the URL of the frame that raised the prompt.
                    val fromPageOrigin = isPageOrigin(url)
                    // Branches use contains and the first match wins, so a message holding several
                    // event values triggers only the earliest one.
                    when {
                        message.contains(JsPromptEvent.HAS_AUTH.value) -> {
                            // Answers only "true" or an empty string, never the token; runBlocking
                            // holds the calling thread until the IO read returns.
                            val authToken: String? = if (fromPageOrigin) {
                                runBlocking(Dispatchers.IO) {
                                    mainViewModel.getStoredAccessToken()
                                }
                            } else {
                                null
                            }
                            result.confirm(if (!authToken.isNullOrEmpty()) "true" else "")
                        }

                        message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) -> {
                            val authToken: String? = if (fromPageOrigin) {
                                runBlocking(Dispatchers.IO) {
                                    mainViewModel.getStoredAccessToken()
                                }
                            } else {
                                null
                            }
                            // Returns the token itself, or null when the origin differs or nothing
                            // is stored.
                            result.confirm(authToken)
                        }

                        message.contains(JsPromptEvent.OPEN_SCANNER.value) -> {
                            // Navigation happens without an origin check and before the prompt is
                            // confirmed.
                            findNavController().navigate(R.id.pinCodeFragment)
                            result.confirm()
                        }

                        message.contains(JsPromptEvent.SELL_PRE_OFFER_OPENED.value) -> {
                            // This event pushes SurveyDoneEvent, while GO_TO_SCORING_TOP below
                            // pushes SurveyStartEvent.
                            MarketingLogService.pushEvent(requireContext(), SurveyDoneEvent())
                            result.confirm()
                        }

                        message.contains(JsPromptEvent.GO_TO_SCORING_TOP.value) -> {
                            MarketingLogService.pushEvent(requireContext(), SurveyStartEvent())
                            result.confirm()
                        }

                        message.contains(JsPromptEvent.PROCESS_AS_DEEPLINK.value) -> {
                            // Malformed or empty messages, or ones without params, are ignored.
                            val data = try {
                                // The whole message is parsed as JSON; only JsonParseException and
                                // its subclasses are caught.
                                GsonBuilder().create().fromJson(message, PromptMessage::class.java)
                            } catch (e: JsonParseException) {
                                null
                            }
                            if (data?.params != null) {
                                // Handing the session id and channel to the activity-level view
                                // model lets the activity act on them.
                                mainViewModel.showData(
                                    UIState.MoveTechDiagnostic(
                                        sellSession = data.params.sellSessionId,
                                        channel = data.params.channel
                                    )
                                )
                            }
                            result.confirm()
                        }

                        message.contains(JsPromptEvent.REFRESH_TOKEN.value) -> {
                            if (fromPageOrigin) {
                                // The handler returns true at once and confirms later on the main
                                // thread with the refreshed value.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    result.confirm(withContext(Dispatchers.IO) { viewModel.refreshToken() })
                                }
                            } else {
                                result.confirm(null)
                            }
                        }

                        else -> {
                            // Unknown messages are confirmed with no value so that the page's
                            // prompt call returns.
                            result.confirm()
                        }
                    }
                    // True tells the WebView the prompt was handled, so no default dialog appears.
                    return true
                }
            }
        }
    }

    private fun loadPage(
        merchantId: String? = null,
        gradeOfferId: String? = null
    ) {
        // Example: merchant given gives the interview URL, only modelId given gives the grade URL,
        // neither gives the base URL.
        val pageUrl = when {
            merchantId != null -> viewModel.getInterviewUrl(merchantId)
            gradeOfferId != null -> viewModel.getGradeUrl(gradeOfferId)
            else -> viewModel.getBaseUrl()
        }
        // Recorded before loadUrl so that prompts from the loading page can be checked.
        pageOrigin = Uri.parse(pageUrl)
        binding.webView.loadUrl(pageUrl)
    }

    override fun onPause() {
        // Pauses WebView processing before the fragment itself pauses; onResume restarts it after
        // the fragment resumes.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroyView() {
        // Removes the interface before destroy, which releases the WebView, so binding then refers
        // to a destroyed view.
        binding.webView.removeJavascriptInterface("AndroidWebInterface")
        binding.webView.destroy()
        super.onDestroyView()
    }
}
