/*
 * Shows a full-screen, top-anchored dialog that holds a WebView and loads a page built from a
 * fixed base address plus a path from the caller. newInstance stores the combined address in the
 * fragment arguments, and onViewCreated reads it back before setupUI configures and loads the
 * WebView. Links to hosts accepted by DomainUtils.isInternalHost stay inside the WebView, and
 * other http(s) links open in an external activity. The page talks to the app through prompt()
 * calls, which onJsPrompt answers, reading the stored access token from the activity's shared view
 * model. The WebView is paused, resumed and destroyed together with the fragment's view.
 */
package ru.landalix.android.presentation.ui.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.ralmefen.diagnosticsdk.utils.JsPromptEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.landalix.android.CiviMarketApp
import ru.landalix.android.R
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase
import ru.landalix.android.presentation.ui.fragment.profile.JavaScriptInterface
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import ru.landalix.common.util.DomainUtils
import ru.landalix.common.util.ShortLinkConstants

class WebViewDialogFragment: DialogFragment() {

    companion object {
        /**
         * No separator is added between the base and the argument, so url should be a relative
         * path with no leading slash: "cart" gives the base followed by "cart". The result is
         * saved under the "link" key that onViewCreated reads.
         */
        fun newInstance(url: String): DialogFragment {
            return WebViewDialogFragment().apply {
                val baseLink = "https://shop.example/"
                val link = "${baseLink}${url}"
                arguments = Bundle().apply {
                    putString("link", link)
                }
            }
        }
    }

    /**
     * Filled by field injection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var refreshAccessTokenUseCase: RefreshAccessTokenUseCase

    /**
     * Stays null until onViewCreated runs. If the arguments have no "link" entry, setupUI neither
     * configures nor loads the WebView.
     */
    private var link: String? = null

    /**
     * Scoped to the host activity, so this is the same instance that other fragments of that
     * activity get.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before any later lifecycle callback can reach
        // refreshAccessTokenUseCase.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    override fun getTheme(): Int = R.style.MyDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before any content is added to the window, because the platform throws if a
        // window feature is requested after that.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Creates the shared view model up front
        mainViewModel
        return inflater.inflate(R.layout.dialog_fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        link = arguments?.getString("link")
        setupUI(view)
    }

    private fun setupUI(view: View) {
        val wv = view.findViewById<WebView>(R.id.webView)

        link?.let {
            initVebView(wv, it)
            wv.loadUrl(it)
        }

        val back = view.findViewById<View>(R.id.back)
        back?.setOnClickListener { dialog?.dismiss() }
        // Returning false leaves the key event unconsumed, so the default handling still runs
        // after the dialog is dismissed.
        dialog?.setOnKeyListener { d, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                d.dismiss()
            }
            false
        }
    }

    private fun initVebView(wv: WebView, link: String) {
        // Turns on remote debugging of web contents only when the application info carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
            (wv.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Compatibility mode lets the platform decide which insecure subresources a secure page
        // may still load, instead of blocking all of them.
        wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        wv.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // Exposes JavaScriptInterface to page scripts as window.AndroidWebInterface. The name must
        // match the one removed in onDestroyView.
        wv.addJavascriptInterface(JavaScriptInterface(), "AndroidWebInterface")
        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // When the request is null, false is returned and the WebView handles the
                // navigation as usual.
                val url = request?.url ?: return false
                val host = url.host.orEmpty()

                // An internal host is loaded explicitly in this same WebView, and true is returned
                // so the default navigation does not run as well.
                if (DomainUtils.isInternalHost(
                        host,
                        *ShortLinkConstants.instance.allShortLinks
                    )
                ) {
                    view?.loadUrl(url.toString())
                    return true
                }

                // Any other web link leaves the app. Returning true keeps the WebView from loading
                // it, and if no activity can open it a short toast is shown instead. Schemes other
                // than http and https fall through to false.
                if (url.scheme == "http" || url.scheme == "https") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, url).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            `package` = null
                        }
                        requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Браузер не найден", Toast.LENGTH_SHORT)
                            .show()
                    }
                    return true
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

            // Runs after every finished page and writes isMobileApp into that page's localStorage,
            // where its scripts can read it. Each origin has its own storage, so the value is
            // written again on each page.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val stringToSave = "true"
                wv.evaluateJavascript("window.localStorage.setItem('isMobileApp','$stringToSave');",
                    null)
            }

        }

        // The page talks to the app through prompt() calls carrying event names
        wv.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView the prompt is handled here. The script waits until
            // result.confirm is called; some branches call it later from a coroutine.
            override fun onJsPrompt(
                view: WebView, url: String?, message: String, defaultValue: String?,
                result: JsPromptResult
            ): Boolean {
                // Groups the three token events so that a single origin check can refuse all of
                // them.
                val requestsAuth = message.contains(JsPromptEvent.HAS_AUTH.value) ||
                        message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) ||
                        message.contains(JsPromptEvent.REFRESH_TOKEN.value)
                when {
                    // GO_BACK is checked first, so a message that also contains an auth event
                    // closes the dialog instead of returning a token.
                    message.contains(JsPromptEvent.GO_BACK.value) -> {
                        dialog?.dismiss()
                        result.confirm()
                    }

                    // For a token event from a page that is not https on an internal host, the
                    // prompt gets an empty string and no token is read.
                    requestsAuth && !isAppOrigin(url) -> {
                        result.confirm("")
                    }

                    // Answers "true" only when a non-empty token is stored. A missing or empty
                    // token, or a failed read, answers an empty string, and the failure is also
                    // reported to Crashlytics.
                    message.contains(JsPromptEvent.HAS_AUTH.value) -> {
                        // Answered once the token is read; the UI thread is not held meanwhile.
                        lifecycleScope.launch {
                            val token = try {
                                mainViewModel.getStoredAccessToken()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                null
                            }
                            result.confirm(if (token.isNullOrEmpty()) "" else "true")
                        }
                    }

                    message.contains(JsPromptEvent.GET_AUTH_TOKEN.value) -> {
                        // Performs the same read as the HAS_AUTH branch, but hands the token value
                        // itself to the page.
                        lifecycleScope.launch {
                            val token = try {
                                mainViewModel.getStoredAccessToken()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                null
                            }
                            result.confirm(token)
                        }
                    }

                    message.contains(JsPromptEvent.REFRESH_TOKEN.value) -> {
                        // The prompt gets whatever fetchRefreshToken returns for this fragment.
                        lifecycleScope.launch {
                            result.confirm(fetchRefreshToken(this@WebViewDialogFragment))
                        }
                    }

                    else -> {
                        // Any unrecognised message is confirmed with no value, so the page does
                        // not keep waiting.
                        result.confirm()
                    }
                }
                return true
            }
        }
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Requires https as well as an internal host. A null URL returns false, and an http address on
     * an internal host also returns false.
     */
    private fun isAppOrigin(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        return uri.scheme == "https" && DomainUtils.isInternalHost(
            uri.host.orEmpty(),
            *ShortLinkConstants.instance.allShortLinks
        )
    }

    /**
     * Maps the use case result. Success yields its value; a network or generic error shows a short
     * toast while a context is attached and yields null; any other result also yields null.
     */
    suspend fun refreshAccessToken(refreshToken: String): RefreshTokenData? {
        return when (val resultNewToken = refreshAccessTokenUseCase.executeCoroutineSafe(
            refreshToken
        )) {
            is ResultWrapper.NetworkError, is ResultWrapper.GenericError -> {
                context?.let { ctx ->
                    Toast.makeText(ctx, "Ошибка обновления токена", Toast.LENGTH_SHORT).show()
                }
                null
            }

            is ResultWrapper.Success -> {
                resultNewToken.value
            }

            else -> null
        }
    }

    /**
     * Applied in onStart because the dialog's window exists by then. The dialog fills the screen,
     * is anchored to the top and has a transparent background and its own animation.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.DialogTopMessageAnimation)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.TOP)
    }

    /**
     * The WebView is paused before super.onPause, and onResume resumes it after super.onResume, so
     * the WebView follows the fragment's state.
     */
    override fun onPause() {
        view?.findViewById<WebView>(R.id.webView)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<WebView>(R.id.webView)?.onResume()
    }

    /**
     * Runs before super.onDestroyView, while view is still reachable. It removes the script bridge
     * and then destroys the WebView.
     */
    override fun onDestroyView() {
        view?.findViewById<WebView>(R.id.webView)?.let { webView ->
            webView.removeJavascriptInterface("AndroidWebInterface")
            webView.destroy()
        }
        super.onDestroyView()
    }

}
