/*
 * Runs the fingerprint hardware test. showTest records the start time and battery level, builds a
 * BiometricPrompt bound to the fragment and, if strong biometrics are usable, shows the prompt;
 * otherwise it tells the view that none is set up. The callback maps prompt outcomes to view
 * commands. Success is recorded through setTestSuccess and a skip through tryTestCanFail, and both
 * receive the start and end battery levels and the seconds elapsed. A lockout schedules a new
 * prompt after 30 seconds on presenterScope, which onDestroy cancels along with any active
 * authentication.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class FpPresenter : BaseTestPresenter<FpView>() {
    /**
     * Replaced on every showTest call and null before the first one, so showBiometricPrompt does
     * nothing until then.
     */
    private var biometricPrompt : BiometricPrompt? = null
    /**
     * Battery level and wall-clock start of the current attempt, both reset by each showTest call.
     */
    private var levelStart = 0
    private var startTime = 0L
    /**
     * The main dispatcher keeps the delayed retry on the UI thread, and SupervisorJob keeps one
     * failed coroutine from cancelling the others.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun showTest(fragment: Fragment) {
        startTime = System.currentTimeMillis()
        levelStart = getLevelStartBattery()
        biometricPrompt = BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback(){
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                when(errorCode) {
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        viewState.showFingerprintError(errorCode, errString.toString())
                        // Retry the prompt once the lockout period is over
                        presenterScope.launch {
                            // Same 30 seconds as the fragment's lockout countdown, which also
                            // calls showTest when it ends.
                            delay(TimeUnit.SECONDS.toMillis(30))
                            showBiometricPrompt()
                        }
                    }
                    // Tapping the cancel button set in showBiometricPrompt offers the skip dialog,
                    // just like a user cancel does.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        viewState.showSkipTestInfoDialog()
                    }
                    BiometricPrompt.ERROR_USER_CANCELED -> {
                        viewState.showSkipTestInfoDialog()
                    }
                    else -> viewState.showFingerprintError(errorCode, errString.toString())
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                viewState.showTestSuccess()
                setSuccess()
            }
        })
        val biometricManager = BiometricManager.from(context)
        // Any other result, such as no hardware or nothing enrolled, leads to the not-found
        // screen.
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS){
            viewState.showTouchFingerprint()
            showBiometricPrompt()
        } else {
            viewState.showFingerprintNotFound()
        }


    }

     fun showBiometricPrompt() {
        // Uses the same BIOMETRIC_STRONG as the check in showTest. The negative button is required
        // because device credential is not among the allowed authenticators.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.scanner_fingerprint))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    private fun calculateTimeSpent(): Int {
        val currentTime = System.currentTimeMillis()
        // Integer division truncates, so a start of 10_000 ms and a current time of 12_750 ms give
        // 2 seconds.
        return ((currentTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        // The end battery level and the elapsed time are read at the moment of skipping.
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    private fun setSuccess() {
        this.setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope drops a pending lockout retry, so it cannot show a prompt after the
        // presenter is destroyed.
        presenterScope.cancel()
        biometricPrompt?.cancelAuthentication()
    }
}
