/*
 * Runs the phone-number login screen. It binds the view model to the layout, copies the phone
 * digits into the view model as the user types, and starts authorization when the continue button
 * is pressed. States collected from the view model drive the screen: Loading shows the progress
 * bar, Error shows a toast, and Success either opens SMS confirmation or asks for an SMS to be
 * sent. After each handled state, UIState.Empty is passed to showData. A captcha web view reports
 * its token and visibility back through a JavaScript bridge.
 */
package ru.landalix.android.presentation.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralmefen.diagnosticsdk.utils.CustomTextWatcher
import com.ralmefen.diagnosticsdk.utils.YandexCaptchaJsInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentAuthBinding
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel

class LoginFragment : Fragment() {

    private lateinit var binding: FragmentAuthBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The coroutine is posted to the main dispatcher, so the layout is inflated and returned
        // first; if the user is already authorized, the screen then pops itself off the back
        // stack.
        lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.isUserAuthorized()) {
                findNavController().popBackStack()
            }
        }
        // binding is lateinit, so it must be assigned here before onViewCreated or setLoading
        // reads it.
        binding = FragmentAuthBinding.inflate(inflater)
        binding.name= "Авторизация"

        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Enables JavaScript, loads the captcha page and registers the bridge under the name
     * NativeClient, which page script must use to reach these callbacks.
     */
    private fun initCaptchaWebView() {
        binding.webViewCaptcha.settings.javaScriptEnabled = true
        binding.webViewCaptcha.loadUrl("https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_YANDEX_CAPTCHA_SITEKEY&invisible=true")
        binding.webViewCaptcha.addJavascriptInterface(object : YandexCaptchaJsInterface() {
            // WebView calls bridge methods on a background thread, so every view change below is
            // posted with runOnUiThread.
            @JavascriptInterface
            override fun onGetToken(token: String) {
                // обработчик получения токена
                viewModel.checkCaptchaToken(token)
                // If the fragment has no activity, activity is null and the visibility change is
                // skipped.
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                }
            }

            @JavascriptInterface
            override fun onChallengeVisible() {
                // обработчик отображения капчи
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.VISIBLE
                }
            }

            @JavascriptInterface
            override fun onChallengeHidden() {
                // обработчик скрытия капчи
                activity?.runOnUiThread {
                    binding.webViewCaptcha.visibility = View.GONE
                    // Hiding the challenge also ends the loading state, so the button area is
                    // usable again.
                    setLoading(false)
                }
            }
        }, "NativeClient")

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is collected for the view's lifetime, so these handlers stop when the view is
        // destroyed and only the current view's collector acts on a state.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated{
            viewModel.uiState.collect{
                when (it) {
                    is UIState.Loading -> {
                            setLoading(true)
                    }

                    is UIState.Success -> {
                        // A bundle sends the user to SMS confirmation with it; without one,
                        // sendSms is requested instead.
                        if(it.bundle != null) {
                            setLoading(false)
                            findNavController().navigate(
                                R.id.action_login_fragment_to_login_confirm_by_sms_fragment,
                                it.bundle
                            )
                        }else
                        {
                            viewModel.sendSms()

                        }
                    }

                    is UIState.Error -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        setLoading(false)

                    }
                    // other states are left as they are
                    else -> return@collect
                }
                // Only Loading, Success and Error reach this line; other states, Empty included,
                // return early and cause no further reset.
                viewModel.showData(UIState.Empty)
            }
        }

        // Each edit stores the field's raw text, not its displayed text, in phoneDigits.
        val textWatcher = CustomTextWatcher {
            val text = binding.editTextPhone.getRawText()
            viewModel.phoneDigits = text
        }
        binding.editTextPhone.addTextChangedListener(textWatcher)

        // The watcher is added first, so prefilling from the phone argument also updates
        // phoneDigits; clearing the arguments stops a recreated view from overwriting the field
        // again.
        arguments?.let {
            if(it.containsKey("phone")){
                val phone = it.getString("phone", null)
                binding.editTextPhone.setText(phone)
                it.clear()
            }
        }

        binding.continueButton.setOnClickListener {
            viewModel.authorization()
        }

        // Re-evaluates all binding expressions, so the name and view model set in onCreateView are
        // applied.
        binding.invalidateAll()
    }

    private fun setLoading(_isLoading:Boolean) {
        // Sets both the progress bar and the binding's isLoading variable, so layout expressions
        // see the same state; callers must be on the main thread.
        binding.progressBar.visibility = if (_isLoading) View.VISIBLE else View.GONE
        binding.isLoading = _isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
