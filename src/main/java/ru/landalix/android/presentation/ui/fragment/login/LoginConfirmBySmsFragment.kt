/*
 * Runs the SMS confirmation step of login. It copies the phone, session id and user flags from the
 * fragment arguments into the view model, binds the layout, and passes the typed code and button
 * presses to the view model. LoginConfirmBySmsUiStateCollector handles UI states and calls
 * navigateToMainActivity on success. For auto-fill, init replaces the SMS Retriever receiver,
 * register attaches it, and startSmsUserConsent starts listening for one message. The consent
 * intent then goes through smsRetrieverResultLauncher, and the parsed code is written into
 * firstPinView. onStart and onStop attach and detach the receiver while one exists.
 */
package ru.landalix.android.presentation.ui.fragment.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralmefen.diagnosticsdk.utils.SmsParser
import com.ralmefen.diagnosticsdk.utils.SmsRetrieverContract
import com.ralmefen.diagnosticsdk.utils.SmsRetrieverReceiver
import com.ralmefen.diagnosticsdk.utils.YandexCaptchaJsInterface
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentAuthConfirmNewBinding
import com.ralmefen.diagnosticsdk.utils.CustomTextWatcher
import ru.landalix.android.presentation.ui.util.LinkTextUtil
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel

class LoginConfirmBySmsFragment : Fragment() {
    /**
     * Current consent receiver. It is null until initBroadcast runs and again after
     * unregisterAndClear; onStart and onStop check it before registering or unregistering.
     */
    private var smsBroadcastReceiver: BroadcastReceiver? = null

    internal val viewModel: LoginConfirmBySmsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so it runs once per fragment instance rather than on every view
        // recreation.
        viewModel.startTimer()
        // Suspends until the fragment is started, so the receiver is created and registered and
        // the consent listen begins only once the fragment is attached.
        lifecycleScope.launchWhenStarted {
            init()
            register()
            SmsRetriever.getClient(requireContext())
                .startSmsUserConsent(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The check runs asynchronously; an already authorized user has the whole login flow,
        // loginFragment included, popped off the back stack.
        lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.isUserAuthorized()) {
                findNavController().popBackStack(R.id.loginFragment, true)
            }
        }
        // Missing keys fall back to an empty string or false. verifyNum is passed on only when
        // present, so otherwise the view model keeps whatever value it already had.
        arguments?.let {
            viewModel.phone = it.getString("phone", "")
            viewModel.userSessionId = it.getString("userSessionId", "")
            viewModel.setUserExist(it.getBoolean("isUserExist", false))
            if (it.containsKey("verifyNum")){
                viewModel.putVerifyNum(it.getInt("verifyNum"))
            }
        }

        // binding is lateinit and assigned only here, so onViewCreated, the collector and the
        // receiver callbacks depend on onCreateView having run first.
        binding = FragmentAuthConfirmNewBinding.inflate(inflater)
        binding.toolbar.setName("Код из смс")
        binding.viewModel = viewModel
        initCheckBoxes()

        return binding.root
    }

    private fun initCheckBoxes() {
        LinkTextUtil(binding.agreementText)
            .setHTMLTextWithLink("Нажимая «Зарегистрироваться» я принимаю <a href='https://marketplace.example/content/pages/agreementBuyersSellers/'>правила</a> сервиса и согласен на <a href='https://marketplace.example/content/pages/dataProcessingPolicy/'>обработку данных</a>")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it ends with the view; the collector
        // reaches binding through this fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect(LoginConfirmBySmsUiStateCollector(this@LoginConfirmBySmsFragment))
        }
        // Each text change, including text set by the SMS callback, is copied into viewModel.code;
        // the code is confirmed only when continueButton2 is pressed.
        binding.firstPinView.addTextChangedListener(CustomTextWatcher { viewModel.code = it })
        // Resending repeats the onCreate setup. The old receiver is dropped after its first
        // message, so a fresh one is built and registered before a new consent listen starts.
        binding.sendSms.setOnClickListener {
            viewModel.sendNewSms()
            init()
            register()
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        }
        binding.continueButton2.setOnClickListener {
            viewModel.confirmCode()
        }
        binding.toolbar.back.setOnClickListener {
            findNavController().popBackStack()
        }
    }


    /**
     * Publishes an ok result under key "123", then pops back past loginFragment; if loginFragment
     * is not on the back stack, only this fragment is popped.
     */
    internal fun navigateToMainActivity() {
        setFragmentResult("123", bundleOf("result" to "ok"))

        if (!findNavController().popBackStack(R.id.loginFragment, true)) {
            findNavController().popBackStack()
        }

    }

    private fun initCaptchaWebView() {
        binding.webViewCaptcha.settings.javaScriptEnabled = true
        binding.webViewCaptcha.loadUrl("https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_CAPTCHA_SITE_KEY&invisible=true")
        binding.webViewCaptcha.addJavascriptInterface(object : YandexCaptchaJsInterface() {
            @JavascriptInterface
            override fun onGetToken(token: String) {
                viewModel.checkCaptchaToken(token)
                init()
                register()
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }

            @JavascriptInterface
            override fun onChallengeVisible() {
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.VISIBLE
                }
            }

            @JavascriptInterface
            override fun onChallengeHidden() {
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }
        }, "NativeClient")
    }

    private val activityResultCallback = ActivityResultCallback<String?> { message ->
        // Put the one-time code from a message that mentions a code into the pin view.
        if (message != null) {
            if (message.lowercase(Locale.ROOT).contains("код")) {
                // If SmsParser finds no code, the pin view is cleared rather than left holding its
                // old text.
                val oneTimeCode: String =
                    SmsParser.parseOneTimeCode(message, 4) ?: ""
                binding.firstPinView.setText(oneTimeCode)
            }
        }
    }
    /**
     * Created as a property initializer so the registration happens while the fragment is being
     * constructed, which registerForActivityResult requires.
     */
    private val smsRetrieverResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(SmsRetrieverContract(), activityResultCallback)

    private fun register() {
        // Above API 33 the receiver must be registered with an export flag; RECEIVER_EXPORTED
        // together with SEND_PERMISSION limits which senders it accepts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Older versions take no export flag, but the same SEND_PERMISSION filter applies; a
            // null context skips registration in both branches.
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Detaches the previous receiver before building a new one, so the old instance is not left
     * registered once the reference is replaced.
     */
    private fun init() {
        unregister()
        initBroadcast()
    }

    private fun initBroadcast() {
        smsBroadcastReceiver = object : SmsRetrieverReceiver() {
            // Fires for one message: it opens the consent screen and then drops the receiver, so
            // later messages are ignored until init runs again.
            override fun onConsentIntentRetrieved(intent: Intent) {
                smsRetrieverResultLauncher.launch(intent)
                unregisterAndClear()
            }
        }
    }

    /**
     * Only detaches; the reference is kept so onStart can register the same receiver again.
     */
    private fun unregister() {
        smsBroadcastReceiver?.let { receiver ->
            context?.unregisterReceiver(receiver)
        }
    }

    fun unregisterAndClear() {
        unregister()
        smsBroadcastReceiver = null
    }

    /**
     * Re-attaches a receiver that onStop detached while keeping its reference.
     */
    override fun onStart() {
        super.onStart()
        smsBroadcastReceiver?.let { _ ->
            register()
        }
    }

    override fun onStop() {
        smsBroadcastReceiver?.let { _ ->
            unregister()
        }
        super.onStop()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    lateinit var binding: FragmentAuthConfirmNewBinding
}
