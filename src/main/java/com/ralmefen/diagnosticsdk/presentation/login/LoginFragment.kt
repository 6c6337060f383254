/*
 * Runs a phone-number login screen. The user types a number, and the continue button asks
 * LoginViewModel to authorize it. The fragment then reacts to the view model's uiState flow.
 * Loading shows a progress overlay and Error shows a toast. Success either navigates to the
 * SMS-confirmation destination with the bundle it carries or, when there is no bundle, asks the
 * view model to send an SMS. The binding is created in onCreateView and must exist before
 * onViewCreated wires listeners and starts collecting.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentAuthDiagnosticBinding
import com.ralmefen.diagnosticsdk.utils.CustomTextWatcher
import com.ralmefen.diagnosticsdk.utils.NoBarInterface
import com.ralmefen.diagnosticsdk.utils.UIState
import com.ralmefen.diagnosticsdk.utils.YandexCaptchaJsInterface

class LoginFragment : Fragment(), NoBarInterface {
    /**
     * lateinit, so reading it before onCreateView assigns it throws.
     */
    private lateinit var binding: FragmentAuthDiagnosticBinding
    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthDiagnosticBinding.inflate(inflater)
        // Title text handed to the layout's name variable.
        binding.name = "Авторизация"
        binding.viewModel = viewModel
        // An empty listener makes the progress bar consume taps, so while it is visible, touches
        // do not reach the controls beneath it.
        binding.progressBar.setOnClickListener { }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect {
                when (it) {
                    is UIState.Loading -> setLoading(true)
                    is UIState.Success -> {
                        // A Success with no bundle calls sendSms and leaves the loading indicator
                        // on.
                        if (it.bundle != null) {
                            setLoading(false)
                            findNavController().navigate(
                                R.id.loginConfirmBySmsFragment3,
                                it.bundle
                            )
                        } else viewModel.sendSms()
                    }

                    is UIState.Error -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        setLoading(false)
                    }

                    else -> return@collect
                }
                // Runs after every handled state and passes UIState.Empty to showData. The else
                // branch returns before reaching it, so receiving Empty or any other unhandled
                // state never calls it again.
                viewModel.showData(UIState.Empty)
            }
        }

        val customTextWatcher = CustomTextWatcher {
            // Copies rawText into the view model's phone on every text change, so authorization
            // always uses the latest input.
            viewModel.phone = binding.editTextPhone.rawText
        }
        binding.editTextPhone.addTextChangedListener(customTextWatcher)
        binding.continueButton.setOnClickListener {
            // Starts authorization; its outcome arrives only through the uiState collector above.
            viewModel.authorization()
        }
        binding.closeButton.setOnClickListener {
            // Passing true also pops fragmentProceed itself, leaving the whole flow rather than
            // just this screen.
            findNavController().popBackStack(R.id.fragmentProceed, true)
        }
        // Removes only this screen.
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // Forces pending binding expressions to be evaluated now that name and viewModel are set.
        binding.invalidateAll()
    }

    /**
     * Keeps the overlay's visibility and the layout's isLoading variable in step. Error and
     * Success-with-bundle both set them to false together.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        binding.isLoading = isLoading
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initCaptchaWebView() {
        binding.webViewCaptcha.settings.javaScriptEnabled = true
        binding.webViewCaptcha.loadUrl("https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_SITE_KEY&invisible=true")
        binding.webViewCaptcha.addJavascriptInterface(object : YandexCaptchaJsInterface() {
            @JavascriptInterface
            override fun onGetToken(token: String) {
                viewModel.checkCaptchaToken(token)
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
