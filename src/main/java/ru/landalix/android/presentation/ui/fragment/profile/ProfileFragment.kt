/*
 * Hosts a web-based profile area in a WebView and bridges its scripts to native features such as
 * authorization, report downloads, dialogs and navigation. After the view is created, the WebView
 * is configured and the activity view model is asked whether the user is authorized. The result
 * goes to the profile view model, and the uiState collector answers "authorized" and
 * "notAuthorized" info messages by loading the start page or opening the login screen. Web pages
 * reach the app through JavaScript prompt() calls, which the chrome client matches by substring
 * and answers synchronously or asynchronously. The reportId field carries a requested report from
 * the prompt handler to the later file-creation callback.
 */
package ru.landalix.android.presentation.ui.fragment.profile

import android.annotation.SuppressLint
import android.content.Intent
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
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ralmefen.diagnosticsdk.utils.DeviceSoldEvent
import com.ralmefen.diagnosticsdk.utils.JsPromptEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ReportPurchaseEvent
import com.ralmefen.diagnosticsdk.views.CustomWebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentProfileBinding
import ru.landalix.android.presentation.ui.dialog.ConfigBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.ConfigBottomFailedDialogFragment
import ru.landalix.android.presentation.ui.enums.TypeFailEnum
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import ru.landalix.android.presentation.ui.viewmodel.menu.ProfileViewModel
import ru.landalix.common.util.DomainUtils
import ru.landalix.common.util.ShortLinkConstants

class ProfileFragment : Fragment(), CustomWebView.IOnBackPressed {

    /**
     * Assigned in onCreateView; the reload listener, prompt handlers and lifecycle overrides all
     * read it, so they depend on the view existing when they run.
     */
    private lateinit var binding: FragmentProfileBinding
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the activity, so the stored token, the phone and logout are shared with other
     * screens. viewModel above lives only as long as this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val onCreatePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.containsValue(false)
        }

    /**
     * Asks the user where to create a PDF. On a chosen Uri the view model fetches the report for
     * reportId, which the DOWNLOAD_REPORT branch sets before launching. On cancel (null Uri) it
     * only hides the spinner.
     */
    private val saveFile =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
            if (uri != null) {
                viewModel.getOrder(reportId, uri)
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

    /**
     * Holds the "tag" argument read in loadPage. Null, "profile" and "sale" pick the start URLs.
     * "profile" also changes the GET_PAGE_FROM answer and back handling.
     */
    private var currentTag: String? = null
    private var reportId = ""
    /**
     * Set by the CLOSE prompt and consumed by the next onPageFinished, so history is wiped only
     * once, after the sales page has loaded.
     */
    private var clearHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets another screen force a reload by sending a result under RELOAD_PROFILE_REQUEST_KEY.
        // It is registered in onCreate, so it outlives view recreation, but its body uses the
        // current binding.
        setFragmentResultListener(RELOAD_PROFILE_REQUEST_KEY) { _, _ ->
            binding.webView.reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater)
        // Tied to the view lifecycle, so collection stops with the view and restarts against the
        // new binding on recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.Info -> {
                        // Info messages other than these two do nothing, yet they still fall
                        // through to the reset below.
                        when (state.message) {
                            "authorized" -> {
                                loadPage()
                            }
                            "notAuthorized" -> {
                                findNavController().navigate(R.id.loginFragment)
                            }
                            else -> {}
                        }
                    }
                    is UIState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UIState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        // Only a bundle containing the "file" key triggers the saved-file toast.
                        // The bundle-less Success sent from onPageFinished just hides the spinner.
                        state.bundle?.let { bundle ->
                            if (bundle.containsKey("file")) {
                                Toast.makeText(
                                    requireContext(),
                                    "Файл сохранен в папку Загрузки",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    }
                    // Other states are left untouched and not reset
                    else -> return@collect
                }
                // Replaces each handled state with Empty so that a later re-collection does not
                // replay a navigation, page load or toast. States reaching the else branch return
                // early, so emitting Empty cannot loop.
                viewModel.showData(UIState.Empty)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cache is cleared only on a fresh creation, not when restoring after a configuration
        // change.
        if (savedInstanceState == null) {
            binding.webView.clearCache(true)
        }
        // Must run before setAuthorized, because the authorization result can call loadPage, which
        // relies on the clients and settings configured here.
        initWebView()
        setAuthorized()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setAuthorized() {
        // Runs on the fragment's lifecycleScope with the IO dispatcher, so the stored-auth check
        // does not block the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val authorized = mainViewModel.isUserAuthorized()
            viewModel.setAuthorizedState(authorized)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Remote debugging is turned on only when the FLAG_DEBUGGABLE bit is set in the app's
        // flags.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        binding.webView.apply {
            // HTTPS pages may not load plain-HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.apply {
                // DOM storage is required for the localStorage write in onPageFinished.
                domStorageEnabled = true
                javaScriptEnabled = true
            }

            // Exposed to pages as window.AndroidWebInterface and removed again in onDestroyView.
            addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")

            webViewClient = object : WebViewClient() {
                // Internal links stay in the WebView, other http(s) links open in a browser
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let { uri ->
                        val host = uri.host ?: ""
                        if (DomainUtils.isInternalHost(
                                host,
                                *ShortLinkConstants.getInstance().allShortLinks
                            )
                        ) {
                            view?.loadUrl(uri.toString())
                            mainViewModel.showData(UIState.ParseUri(uri,false))
                            return true
                        } else if (uri.scheme == "http" || uri.scheme == "https") {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // No package is forced, so the system resolves the handler. If
                                    // none exists, startActivity throws and the catch shows a
                                    // toast. Either way the method returns true, so the WebView
                                    // does not load the link itself.
                                    setPackage(null)
                                }
                                startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    requireContext(),
                                    "Браузер не найден",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            return true
                        }
                        return false
                    }
                    return false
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

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every page load, so each page can read localStorage isMobileApp =
                    // "true". The bundle-less Success then hides the progress bar.
                    binding.webView.evaluateJavascript(
                        "window.localStorage.setItem('isMobileApp','true');",
                        null
                    )
                    viewModel.showData(UIState.Success())
                    // History is cleared only after the sales page has finished loading, so that
                    // page becomes the first entry. Clearing earlier would keep the page that sent
                    // CLOSE.
                    if (clearHistory) {
                        clearHistory = false
                        binding.webView.clearHistory()
                    }
                }
            }
            webChromeClient = object : WebChromeClient() {
                // Pages call prompt(message) to reach the app. Branches are tested top to bottom
                // by substring, so a message containing two event values goes to the earlier one.
                // Every branch must confirm the result, or the page's prompt never returns.
                // Returning true tells the WebView the dialog was handled natively.
                override fun onJsPrompt(
                    view: WebView,
                    url: String?,
                    message: String,
                    defaultValue: String?,
                    result: JsPromptResult
                ): Boolean {
                    when {
                        message.contains(JsPromptEvent.GO_BACK.value) -> {
                            result.confirm()
                            requireActivity().onBackPressed()
                        }
                        message.contains(JsPromptEvent.CLOSE.value) -> {
                            result.confirm()
                            // Reloads the sales page and marks history to be cleared once it
                            // finishes.
                            binding.webView.loadUrl(viewModel.profileSalesUrl)
                            clearHistory = true
                        }
                        message.contains(JsPromptEvent.CANCEL.value) -> {
                            result.confirm()
                            requireActivity().onBackPressed()
                        }
                        message.contains(JsPromptEvent.HAS_AUTH.value) -> {
                            // Blocks the calling thread while the token is read on IO. The page
                            // gets "true" when a token exists and an empty string otherwise.
                            val accessToken = runBlocking(Dispatchers.IO) {
                                mainViewModel.getStoredAccessToken()
                            }
                            val authorized = if (accessToken.isNullOrEmpty()) "" else "true"
                            result.confirm(authorized)
                        }
                        message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) -> {
                            // The token is handed out only when the calling page's host is
                            // internal; any other page gets an empty string.
                            if (!isInternalUrl(url)) {
                                result.confirm("")
                            } else {
                                val accessToken = runBlocking(Dispatchers.IO) {
                                    mainViewModel.getStoredAccessToken()
                                }
                                result.confirm(accessToken)
                            }
                        }
                        message.contains(JsPromptEvent.CART_CHANGED.value) -> {
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.LOGOUT.value) -> {
                            // Clears the session in the shared view model, then reports
                            // not-authorized to the profile view model.
                            mainViewModel.logout()
                            viewModel.setAuthorizedState(false)
                            result.confirm()
                        }

                        // Case-sensitive match. The sell session id is parsed from the message
                        // itself; an empty or null id shows the failure dialog instead. Both
                        // dialogs use the tag "config".
                        message.contains("handOverToCourier", false) -> {
                            val sellSessionId = viewModel.getSellSessionId(message)
                            if (!sellSessionId.isNullOrEmpty()) {
                                ConfigBottomDialogFragment.newInstance(sellSessionId)
                                    .show(childFragmentManager, "config")
                            } else {
                                ConfigBottomFailedDialogFragment.newInstance(TypeFailEnum.NoSellSession)
                                    .show(childFragmentManager, "config")
                            }
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.DOWNLOAD_REPORT.value, false) -> {
                            // Stored in a field because saveFile's callback runs later. Example: a
                            // result uid "abc" suggests the file name "Report-abc.pdf".
                            reportId = viewModel.getResultUid(message)
                            saveFile.launch("Report-$reportId.pdf")
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.GET_PAGE_FROM.value) -> {
                            // "FINAL_OFFER" is returned only when the screen was opened with tag
                            // "profile"; otherwise the prompt is confirmed with no value.
                            if (currentTag == "profile") {
                                result.confirm("FINAL_OFFER")
                            } else {
                                result.confirm()
                            }
                        }
                        message.contains(JsPromptEvent.GO_TO_SELL_CHECKOUT.value) -> {
                            val phone = runBlocking(Dispatchers.IO) {
                                mainViewModel.getUserPhone()
                            }
                            // The marketing event is pushed with the application context and is
                            // skipped if the fragment is no longer attached to an activity.
                            activity?.applicationContext?.let { context ->
                                MarketingLogService.pushEvent(context, DeviceSoldEvent())
                            }
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.AF_REPORT_PURCHASE.value) -> {

                            val phone = runBlocking(Dispatchers.IO) {
                                mainViewModel.getUserPhone()
                            }

                            activity?.applicationContext?.let { context ->
                                MarketingLogService.pushEvent(context, ReportPurchaseEvent())
                            }
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.GET_SAVED_SELL_SESSION_ID.value) -> {
                            // A null saved session id is sent to the page as an empty string.
                            result.confirm(
                                runBlocking(Dispatchers.IO) {
                                    viewModel.getSellSessionId()
                                } ?: ""
                            )
                        }
                        message.contains(JsPromptEvent.DOWNLOAD_FILE.value) -> {
                            val googleDocs =
                                "https://docs.google.com/gview?embedded=true&url=https://s3api.storefront.example" + "/cm-shopizer-prod/files/static/report-example.pdf"
                            // Replaces the current page with a fixed embedded-viewer URL for a
                            // static PDF.
                            binding.webView.loadUrl(googleDocs)
                            result.confirm()
                        }
                        message.contains(JsPromptEvent.REFRESH_TOKEN.value) -> {
                            if (!isInternalUrl(url)) {
                                result.confirm("")
                            } else {
                                // The token is refreshed on IO and the prompt is confirmed
                                // afterwards on the main thread. If the view is destroyed first,
                                // the coroutine is cancelled and confirm is never reached.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    val token = withContext(Dispatchers.IO) {
                                        viewModel.refreshToken()
                                    }
                                    result.confirm(token)
                                }
                            }
                        }
                        message.contains(JsPromptEvent.GET_SAVED_SELL_SESSION_ID_LIST.value) -> {
                            // The page receives whatever toString of the returned session list
                            // produces.
                            result.confirm(viewModel.getSessionList().toString())
                        }
                        message.contains(JsPromptEvent.PROCESS_AS_DEEPLINK.value) -> {
                            // After the deeplink is handed to the view model, the WebView steps
                            // back one page when it has history.
                            viewModel.processDeeplinkMessage(message)
                            result.confirm()
                            if (view.canGoBack()) {
                                view.goBack()
                            }
                        }
                        else -> {
                            // Unknown messages are still confirmed so the page's prompt call
                            // returns.
                            result.confirm()
                        }
                    }
                    return true
                }
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    private fun loadPage() {
        // The arguments are cleared at the end, so a later call (for example after
        // re-authorization) finds a null tag and loads profileUrl.
        currentTag = arguments?.getString("tag", null)
        // Deferred until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            when {
                currentTag == null -> {
                    binding.webView.loadUrl(viewModel.profileUrl)
                }
                currentTag == "profile" -> {
                    val sellSessionId = arguments?.getString("sell_session_id", null)
                    var url = viewModel.profileUrl
                    // Example: with sell_session_id "42", the WebView loads profileUrl, then
                    // profileSalesUrl, then getSalesUrl("42") last. Without an id, only profileUrl
                    // is loaded.
                    if (sellSessionId != null) {
                        binding.webView.loadUrl(url)
                        url = viewModel.profileSalesUrl
                        binding.webView.loadUrl(url)
                        url = viewModel.getSalesUrl(sellSessionId)
                    }
                    binding.webView.loadUrl(url)
                }
                currentTag == "sale" -> {
                    binding.webView.loadUrl(viewModel.profileUrl)
                    binding.webView.loadUrl(viewModel.profileSalesUrl)
                }
            }
            arguments?.clear()
        }
    }

    override fun onPause() {
        // Forwards lifecycle pauses so the WebView suspends its extra processing while the
        // fragment is not visible.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroyView() {
        binding.webView.apply {
            // The bridge is removed and the WebView destroyed before super, since the next
            // onCreateView inflates a new binding.
            removeJavascriptInterface("AndroidWebInterface")
            destroy()
        }
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // With tag "profile" the navigation stack is popped, and the WebView still goes back if it
        // can. The return value tells the caller whether the WebView consumed the back press.
        if (currentTag != null && currentTag == "profile") {
            findNavController().popBackStack()
        }
        return binding.webView.canGoBack().also {
            if (it) {
                binding.webView.goBack()
            }
        }
    }

    /**
     * Registers a one-shot listener for key "123". When a result arrives, authorization is
     * re-checked and the listener unregisters itself.
     */
    fun setAuthListener() {
        setFragmentResultListener("123") { _, _ ->
            setAuthorized()
            removeAuthListener()
        }
    }

    private fun removeAuthListener() {
        clearFragmentResultListener("123")
    }

    private fun isInternalUrl(url: String?): Boolean {
        // A null url, or one whose parsed host is null, counts as not internal.
        val host = url?.let { Uri.parse(it).host } ?: return false
        return DomainUtils.isInternalHost(
            host,
            *ShortLinkConstants.getInstance().allShortLinks
        )
    }

    companion object {
        /**
         * Key that other screens use with setFragmentResult to make this screen reload its page.
         */
        const val RELOAD_PROFILE_REQUEST_KEY = "reload_profile_request_key"
    }
}
