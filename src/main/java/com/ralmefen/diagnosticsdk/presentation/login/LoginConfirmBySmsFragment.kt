/*
 * Drives the screen where a user confirms login with a one-time SMS code. It copies the navigation
 * arguments into the view model, then collects the view model's UI state to show progress, show
 * errors or open the main activity with an access token. The SMS consent flow works in steps: a
 * receiver waits for the retrieved-SMS broadcast, launches the system consent screen, and the
 * returned message is parsed into the pin field. Typing in the pin field updates the view model's
 * code. The receiver is registered in onStart and unregistered in onStop, and `init` must always
 * run before `register` so a fresh receiver exists.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentAuthConfirmDiagnosticBinding
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import com.ralmefen.diagnosticsdk.utils.CustomTextWatcher
import com.ralmefen.diagnosticsdk.utils.NoBarInterface
import com.ralmefen.diagnosticsdk.utils.SmsParser
import com.ralmefen.diagnosticsdk.utils.SmsRetrieverContract
import com.ralmefen.diagnosticsdk.utils.SmsRetrieverReceiver
import com.ralmefen.diagnosticsdk.utils.UIState
import com.ralmefen.diagnosticsdk.utils.YandexCaptchaJsInterface
import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoginConfirmBySmsFragment : Fragment(), NoBarInterface  {
    private val viewModel: LoginConfirmBySmsViewModel by viewModels()
    /**
     * Null while no SMS is awaited. onStart and onStop only register or unregister when it is set,
     * and it is cleared once a consent intent arrives so it is not registered again.
     */
    private var smsBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Declared as a property initializer so it is registered before the fragment is started, which
     * activity result registration requires. It receives the consented message text, or null if
     * the user declined.
     */
    private val smsRetrieverResultLauncher = registerForActivityResult(
        SmsRetrieverContract()
    ) { result: String? ->
        if (result != null && result.contains("код")) {

            // A null parse result sets empty text. The text watcher then forwards the filled value
            // to the view model's code.
            val confirmationCode = SmsParser.parseOneTimeCode(result, 4) ?: ""
            binding.firstPinView.setText(confirmationCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the timer starts once per fragment instance and does not restart
        // when only the view is recreated.
        viewModel.startTimer()

        // Waits until the fragment is started, which is after onStart has run. That onStart call
        // finds no receiver on first launch, so the first registration happens here.
        lifecycleScope.launchWhenStarted {
            init()
            register()
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        }
    }

    /**
     * Assigned in onCreateView. Code that touches it must run only after the view exists.
     */
    internal lateinit var binding: FragmentAuthConfirmDiagnosticBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // "tag" and "verifyNum" are applied only when present. Missing "phone" becomes empty text,
        // "userSessionId" becomes null and "isUserExist" becomes false.
        arguments?.let {
            if (it.containsKey("tag")) {
                viewModel.tag = it.getString("tag", "")
            }
            val phone =
                it.getString("phone", "")
            viewModel.phone = phone
            viewModel.userSessionId = it.getString("userSessionId", null)
            viewModel.isUserExist = it.getBoolean("isUserExist", false)
            if (it.containsKey("verifyNum")) {
                viewModel.putVerifyNum(it.getInt("verifyNum"))
            }
        }
        binding = FragmentAuthConfirmDiagnosticBinding.inflate(inflater)
        binding.viewModel = viewModel
        initCheckBoxes()

        return binding.root
    }

    private fun initCheckBoxes() {
        val agreementText = "Нажимая «Зарегистрироваться» я принимаю <a href='https://marketplace.example/content/pages/agreementBuyersSellers/'>правила</a> сервиса и согласен на <a href='https://marketplace.example/content/pages/dataProcessingPolicy/'>обработку данных</a>"

        setTextViewHTML(binding.agreementText, agreementText)

    }

    /**
     * Parses the HTML and swaps every URLSpan for a ClickableSpan that opens the link through
     * `startBrowser`. LinkMovementMethod is needed for the TextView to deliver clicks to those
     * spans.
     */
    fun setTextViewHTML(text: TextView, html: String?) {
        val sequence = Html.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls =
            strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan?
    ) {
        // Start, end and flags are copied so the replacement span covers exactly the same
        // characters with the same behavior.
        val start = strBuilder.getSpanStart(span)
        val end =
            strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    span?.url?.let { startBrowser(it) }
                }
            }
        strBuilder.setSpan(clickable, start, end, flags)
        // The original span is removed so only the replacement handles the tap.
        strBuilder.removeSpan(span)
    }

    fun startBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect { state: UIState ->
                when (state) {
                    is UIState.Loading -> {

                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is UIState.Success -> {
                        // The token is read from the Success bundle. It is null if the bundle or
                        // its key is missing, and it is passed on as is.
                        val accessToken = state.bundle?.getString("accessToken")

                        binding.progressBar.visibility = View.GONE
                        navigateToMainActivity(accessToken)
                    }

                    is UIState.Error -> {
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                    }

                    is UIState.Info -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    else -> return@collect
                }
                // Clears the handled state so it is not processed again, for example after the
                // view is recreated.
                viewModel.showData(UIState.Empty)
            }
        }

        val firstPinView = binding.firstPinView

        val codeTextWatcher = CustomTextWatcher { text ->
            // Действие при изменении текста
            viewModel.code = text

        }

        firstPinView.addTextChangedListener(codeTextWatcher)

        // Resending requests a new SMS, replaces the receiver with a fresh one and asks for user
        // consent again. This mirrors the startup sequence in onCreate.
        binding.sendSms.setOnClickListener {
            viewModel.sendNewSms()
            init()
            register()
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        }

        binding.continueButton2.setOnClickListener {
            viewModel.confirmCode()
        }

        binding.closeButton.setOnClickListener {
            // The `true` argument also removes fragmentProceed itself, leaving the destination
            // below it.
            findNavController().popBackStack(
                R.id.fragmentProceed,
                true
            )
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun register() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
            // The receiver only accepts broadcasts from holders of the Play services SEND
            // permission; this branch marks it as exported so Play services' broadcast reaches it.
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                Context.RECEIVER_EXPORTED
            )
        else
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND", null
            )
    }

    private fun init() {
        // Unregisters any previous receiver before replacing it, so the old instance does not stay
        // registered after the field is overwritten.
        unregister()
        initBroadcast()
    }

    private fun initBroadcast() {
        smsBroadcastReceiver = object : SmsRetrieverReceiver() {
            override fun onConsentIntentRetrieved(intent: Intent) {
                // Opens the system consent screen. The user's answer returns through
                // smsRetrieverResultLauncher.
                smsRetrieverResultLauncher.launch(intent)
                // Only one consent intent is handled per request. Clearing the field stops later
                // onStart calls from re-registering the receiver.
                unregisterAndClear()
            }
        }
    }

    private fun unregister() {
        smsBroadcastReceiver?.let {
            context?.unregisterReceiver(it)
        }
    }

    fun unregisterAndClear() {
        unregister()
        smsBroadcastReceiver = null
    }

    override fun onStart() {
        super.onStart()
        // Re-registers a receiver that is still waiting, after it was unregistered in onStop.
        if (smsBroadcastReceiver != null) register()
    }

    override fun onStop() {
        // Unregisters before the superclass call so no SMS broadcast is handled while the fragment
        // is stopped.
        if (smsBroadcastReceiver != null) unregister()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * UI transaction
     */

    private fun navigateToMainActivity(accessToken: String?) {
        // Uses the fragment's scope rather than the view's. After starting the activity it waits
        // 200 ms, then removes this flow from the back stack.
        lifecycleScope.launch {
            val mainActivityIntent = Intent(requireContext(), DiagnosticMainActivity::class.java)
            mainActivityIntent.putExtra("sellSessionId", viewModel.getSellSessionId())
            mainActivityIntent.putExtra("access_token", accessToken)
            mainActivityIntent.putExtra("action", "FUNCTIONAL")

            startActivity(mainActivityIntent)
            delay(200)

            findNavController().popBackStack(
                R.id.fragmentProceed,
                true
            )
        }

    }

    /**
     * UI transaction END
     */

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initCaptchaWebView() {

        binding.webViewCaptcha.settings.javaScriptEnabled = true

        binding.webViewCaptcha.loadUrl("https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_SMARTCAPTCHA_SITEKEY&invisible=true")
        binding.webViewCaptcha.addJavascriptInterface(object : YandexCaptchaJsInterface() {
            @JavascriptInterface
            override fun onGetToken(token: String) {
                viewModel.checkCaptchaToken(token)
                init()
                register()

                activity?.runOnUiThread {
                    // код здесь выполняется в основном потоке
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }

            @JavascriptInterface
            override fun onChallengeVisible() {
                activity?.runOnUiThread {
                    // код здесь выполняется в основном потоке
                    binding.webViewCaptcha.visibility = View.VISIBLE
                }
            }

            @JavascriptInterface
            override fun onChallengeHidden() {
                activity?.runOnUiThread {
                    // код здесь выполняется в основном потоке
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }
        }, "NativeClient")
    }

}
