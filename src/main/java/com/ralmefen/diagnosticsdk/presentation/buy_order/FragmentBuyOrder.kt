/*
 * Shows an order purchase page in a WebView and links that page to native code. The page sends
 * commands through JavaScript prompts. onJsPrompt matches each message against JsPromptEvent
 * values and answers through JsPromptResult, and it gives auth data only to pages whose host
 * passes isInternalPage. A report download goes through a create-document launcher: the Uri the
 * user picks and the stored reportId go to the presenter, which reports progress through its
 * uiState flow, collected in onViewCreated. The host activity's header is hidden by broadcast in
 * onCreate and shown again in onDestroy. The order type is read from arguments in onCreateView,
 * before onViewCreated uses it to build the starting link.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope

import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.base.BaseFullscreenFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentBuyOrderBinding
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import com.ralmefen.diagnosticsdk.utils.DateTimeUtil
import com.ralmefen.diagnosticsdk.utils.JsPromptEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ReportPurchaseEvent
import com.ralmefen.diagnosticsdk.utils.UIState
import com.ralmefen.diagnosticsdk.views.CustomWebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import moxy.presenter.InjectPresenter

import ru.landalix.common.util.DomainUtils
import ru.landalix.common.util.ShortLinkConstants

class FragmentBuyOrder : BaseFullscreenFragment(), BuyOrderView, CustomWebView.IOnBackPressed {

    /**
     * These are the bundle key for the order type and the three order type values that onJsPrompt
     * maps to page-from and analytics labels.
     */
    companion object {

        val SALE_KEY = "sale_id"
        val TOKEN_KEY = "token"
        val ORDER_TYPE = "type"
        val ORDER_TYPE_LITE = "LITE"
        val ORDER_TYPE_BASE = "BASE"
        val ORDER_TYPE_PREMIUM = "PREMIUM"
    }

    /**
     * This is the backing field for the view binding. binding throws if it is read before
     * onCreateView assigns this field.
     */
    private var _binding: FragmentBuyOrderBinding? = null
    internal val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: BuyOrderPresenter
    
    // Action для скрытия хедера
    private val hideHeaderInclude = "HIDE_INCLUDE_ON_ACTIVITY"

    /**
     * Holds the uid of the report the page asked to download. It is set before saveFile is
     * launched and read when the picker returns, so a second download request while the picker is
     * open replaces it.
     */
    private var reportId = ""

    override fun setVisibleProressBar(visibility: Boolean) {
        binding.progressBar.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * This is registered in a property initializer so it exists before the fragment is created. A
     * picked Uri starts the presenter's download into that document. A cancelled picker gives
     * null, and then only the progress bar is hidden.
     */
    private val saveFile: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf")
    ) { data ->
        if (data != null) {
            presenter.getOrder(reportId, data)
        } else{
            setVisibleProressBar(false)
        }
    }

    /**
     * Shows the header again before the fragment is torn down. hideHeader calls requireActivity,
     * so an activity must still be attached here.
     */
    override fun onDestroy() {
        hideHeader(false)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuyOrderBinding.inflate(inflater, container, false)
        // A missing argument leaves orderType null, which the mappings in onJsPrompt turn into
        // empty strings.
        presenter.orderType = arguments?.getString(ORDER_TYPE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remote debugging of the WebView content is on only when the host app is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // Page scripts can reach a JavaScriptInterface instance under the name
        // AndroidWebInterface.
        binding.webView.addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = object : WebViewClient() {
            // Internal hosts, including the short-link hosts, load inside this WebView. Other http
            // or https URLs go to an external app through ACTION_VIEW, with a toast if starting it
            // throws. A null URL or any other scheme, such as tel:, returns false, and the WebView
            // handles it itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url
                if (url != null) {
                    val host = url.host.orEmpty()
                    if (DomainUtils.isInternalHost(host, *ShortLinkConstants.getInstance().getAllShortLinks())) {
                        view?.loadUrl(url.toString())
                        return true
                    } else if (url.scheme == "http" || url.scheme == "https") {
                        try {
                            val externalIntent = Intent(Intent.ACTION_VIEW, url).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // A null package keeps the intent implicit, so the system picks
                                // any app that can open the URL.
                                setPackage(null)
                            }
                            requireContext().startActivity(externalIntent)
                        } catch (ex: Exception) {
                            Toast.makeText(requireContext(), "Браузер не найден", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    }
                }
                return false
            }

            // After each page load, isMobileApp is written to the page's localStorage, which
            // relies on domStorageEnabled set above. The progress bar is then hidden.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webView.evaluateJavascript(
                    "window.localStorage.setItem('isMobileApp','true');",
                    null
                )
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Branches are tested in order with contains, so a message that holds several event
            // values is handled by the first match. Returning true marks the prompt as handled, so
            // no dialog appears. Unknown messages are confirmed with no value.
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                Log.e("WEB MESSAGE", message)
                when {
                    // Go back, close and cancel all pop the top entry of the activity's back
                    // stack.
                    message.contains(JsPromptEvent.GO_BACK.value) -> {
                        requireActivity().supportFragmentManager.popBackStack()
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.CLOSE.value) -> {
                        requireActivity().supportFragmentManager.popBackStack()
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.CANCEL.value) -> {
                        requireActivity().supportFragmentManager.popBackStack()
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) -> {
                        // runBlocking holds the UI thread until getAccessToken returns. Pages that
                        // are not internal get an empty string instead of the token.
                        if (isInternalPage(url)) {
                            val token = runBlocking { presenter.sdk.getAccessToken() }
                            result?.confirm(token)
                        } else {
                            result?.confirm("")
                        }
                    }
                    message.contains(JsPromptEvent.HAS_AUTH.value) -> {
                        if (isInternalPage(url)) {
                            val token = runBlocking { presenter.sdk.getAccessToken() }
                            // Only "true" or an empty string goes back, so this branch tells the
                            // page whether a token exists without passing the token itself.
                            result?.confirm(if (!token.isNullOrEmpty()) "true" else "")
                        } else {
                            result?.confirm("")
                        }
                    }
                    message.contains(JsPromptEvent.CASE.value) -> {
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.DOWNLOAD_REPORT.value) -> {
                        // The prompt is confirmed right away, before the user picks a destination.
                        // The result arrives later in saveFile's callback.
                        reportId = presenter.getResultUid(message)
                        val fileName = "Report-${DateTimeUtil.getDataTime()}.pdf"
                        saveFile.launch(fileName)
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.DOWNLOAD_FILE.value) -> {
                        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://storage.example/files/static/report-example.pdf")
                        result?.confirm()
                    }
                    message.contains(JsPromptEvent.ACCOUNT_SALES.value) -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The DataStore write is launched in lifecycleScope and is not awaited
                            // by the intent, confirm and finish calls that follow.
                            DiagnosticSdk.sdkInstance.dataStore.edit { settings ->
                                settings[DataStoreUtils.KEY_TAG] = "sale"
                            }
                        }
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("marketapp://market.example/sale"))
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(browserIntent)
                        result?.confirm()
                        requireActivity().finish()
                    }
                    message.contains(JsPromptEvent.GET_PAGE_FROM.value) -> {
                        // For example, LITE gives FUNCTIONAL_OFFER, BASE or PREMIUM gives
                        // FINAL_OFFER, and a null or unknown type gives an empty string.
                        val pageFrom = when (presenter.orderType) {
                            ORDER_TYPE_LITE -> "FUNCTIONAL_OFFER"
                            ORDER_TYPE_BASE, ORDER_TYPE_PREMIUM -> "FINAL_OFFER"
                            else -> ""
                        }
                        result?.confirm(pageFrom)
                    }
                    message.contains(JsPromptEvent.AF_REPORT_PURCHASE.value) -> {
                        // BASE and PREMIUM share the label Base. The event is pushed only while an
                        // activity is attached, but the page gets "afReportPurchase" back either
                        // way.
                        val typeAnalytics = when (presenter.orderType) {
                            ORDER_TYPE_LITE -> "Lite"
                            ORDER_TYPE_BASE, ORDER_TYPE_PREMIUM -> "Base"
                            else -> ""
                        }
                        val phone = runBlocking(Dispatchers.IO) { presenter.sdk.getUserPhone() }
                        activity?.applicationContext?.let { context ->
                            MarketingLogService.pushEvent(context, ReportPurchaseEvent(typeAnalytics))
                        }
                        result?.confirm("afReportPurchase")
                    }
                    message.contains(JsPromptEvent.REFRESH_TOKEN.value) -> {
                        if (isInternalPage(url)) {
                            // onJsPrompt has already returned true, so the prompt stays pending
                            // until refreshToken returns inside this coroutine and its value is
                            // confirmed.
                            lifecycleScope.launch {
                                result?.confirm(presenter.refreshToken())
                            }
                        } else {
                            result?.confirm("")
                        }
                    }
                    else -> result?.confirm()
                }
                return true
            }
        }

        // The start page is built from the order type set in onCreateView and the SDK's saleId.
        binding.webView.loadUrl(
            presenter.getLink(
                presenter.orderType,
                presenter.sdk.saleId
            )
        )

        // After each handled state, showData(UIState.Empty) resets the flow so the same state is
        // not handled twice. Empty and other unlisted states reach return@collect, which skips
        // that reset and so avoids emitting Empty again in a loop.
        lifecycleScope.launchWhenCreated {
            presenter.uiState.collect { state ->
                when (state) {
                    is UIState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is UIState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        // A bundle with a "file" key marks a finished download, and only that case
                        // shows the saved-file toast.
                        if (state.bundle?.containsKey("file") == true) {
                            Toast.makeText(requireContext(), "Файл сохранен в папку Загрузки", Toast.LENGTH_SHORT).show()
                        }
                    }
                    is UIState.Error -> binding.progressBar.visibility = View.GONE
                    is UIState.Info -> {
                        state.message
                    }
                    else -> return@collect
                }
                presenter.showData(UIState.Empty)
            }
        }
    }

    /**
     * A null URL, or one with no host such as about:blank, gives an empty host and so returns
     * false before DomainUtils is asked.
     */
    private fun isInternalPage(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host }.orEmpty()
        return host.isNotEmpty() &&
            DomainUtils.isInternalHost(host, *ShortLinkConstants.getInstance().getAllShortLinks())
    }

    /**
     * Sends a broadcast with action hideHeaderInclude and a boolean hide_header extra, limited to
     * this app's package. requireActivity throws if no activity is attached.
     */
    fun hideHeader(isHide: Boolean){
        val intent = Intent().apply {
            action = hideHeaderInclude
            putExtra("hide_header", isHide)
            setPackage(this@FragmentBuyOrder.context?.packageName)
        }
        requireActivity().sendBroadcast(intent)
    }

    /**
     * Returns true when the WebView used the back press to go back in its history. False lets the
     * caller run its default back handling.
     */
    override fun onBackPressed(): Boolean {
        val back = binding.webView.canGoBack()
        if (back) binding.webView.goBack()
        return back
    }

}
