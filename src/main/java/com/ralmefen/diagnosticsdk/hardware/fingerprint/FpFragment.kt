/*
 * Fingerprint test screen that swaps layouts inside one container on FpPresenter's view commands
 * and passes user choices back to it. Each show method clears the container, then inflates and
 * binds a single layout, so only one state is visible at a time. showTest asks the presenter to
 * build and start a fresh BiometricPrompt for this fragment. It runs on view creation, on every
 * resume, from the repeat buttons and when the lockout countdown ends. Skipping goes through
 * InfoDialogFragment, whose callbacks either restart the test or call presenter.onTestSkipped.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.biometric.BiometricPrompt

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TouchFingerprintLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment

import moxy.presenter.InjectPresenter

private const val TAG = "FpFragment"

class FpFragment : BaseTestFragment(), FpView {
    @InjectPresenter
    lateinit var presenter: FpPresenter

    /**
     * This is a getter, so getBindingRoot() runs on every access instead of being cached.
     */
    private val parentBinding : FragmentContainerBinding get() = getBindingRoot()

    /**
     * Kept so a running lockout countdown can be cancelled before a new one starts and when the
     * view is destroyed.
     */
    private var lockoutTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTest()
    }
    override fun showTouchFingerprint() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.touch_fingerprint_layout, parentBinding.container,false)
        parentBinding.container.addView(view)
        val binding = TouchFingerprintLayoutBinding.bind(view)
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    override fun showFingerprintNotFound() {
        parentBinding.container.removeAllViews()
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(root)
        val binding = TestFailLayoutBinding.bind(root)
        binding.titleFailTest.text = resources.getString(R.string.scanner_fingerprint)
        binding.descriptionFailTest.text = resources.getString(R.string.register_fingerprint)
        // No settings shortcut on this screen, so the user can only retry or skip.
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener {
            showTest()
        }
        binding.missingTest.setOnClickListener {
            // The first callback is empty, so only the second one acts here, by reporting the
            // skip.
            InfoDialogFragment.newInstance(false, {}) {
                presenter.onTestSkipped()
            }.show(childFragmentManager, TAG)
        }
    }

    override fun showFingerprintError(errId: Int, errString: String) {
        // Only ERROR_LOCKOUT changes the screen, and any other code leaves the current layout
        // untouched.
        when(errId) {
            BiometricPrompt.ERROR_LOCKOUT -> {
                parentBinding.container.removeAllViews()
                val root = LayoutInflater.from(requireContext()).inflate(R.layout.test_fail_layout, parentBinding.container, false)
                parentBinding.container.addView(root)
                val binding = TestFailLayoutBinding.bind(root)
                binding.titleFailTest.text = resources.getString(R.string.scanner_fingerprint)
                lockoutTimer?.cancel()
                lockoutTimer = binding.descriptionFailTest.timer30sec().also { it.start() }
                // With repeat and skip hidden, the countdown's onFinish is the only way from this
                // layout back to the test.
                binding.repeatTestButton.visibility = View.GONE
                binding.missingTest.visibility = View.GONE
            }
        }

    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(root)
        val binding = TestFailLayoutBinding.bind(root)
        binding.titleFailTest.text = resources.getString(R.string.scanner_fingerprint)
        // Unlike the other fail layouts, the testFailContainer view is hidden here.
        binding.testFailContainer.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener {
            showTest()
        }
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    override fun showSkipTestInfoDialog() {
       // The first callback restarts the test, and the second clears the screen and reports the
       // skip.
       InfoDialogFragment.newInstance(false, {
           showTest()
       }) {
           // Clears the container before reporting the skip, so no test layout is left on screen.
           parentBinding.container.removeAllViews()
           presenter.onTestSkipped()
       }.show(childFragmentManager, TAG)
    }

    // Counts down the lockout period in this text view, then restarts the test
    private fun TextView.timer30sec(): CountDownTimer {
        return object : CountDownTimer(30000 , 1000){
            /**
             * Seconds shown to the user. The first tick fires right at start, so the text begins
             * at 30 and drops by one per second.
             */
            var time = 30
            override fun onTick(millisUntilFinished: Long) {
                this@timer30sec.text = String.format("Слишком много повторений. Попробуйте еще раз через %s", time.toString())
                time--
            }

            override fun onFinish() {
                cancel()
                showTest()
            }

        }
    }

    private fun showTest() {
        presenter.showTest(this)
    }

    override fun onResume() {
        // Runs before super.onResume, so each return to the foreground builds a new prompt and
        // restarts timing.
        showTest()
        super.onResume()
    }

    override fun onDestroyView() {
        // Stops the countdown so its onFinish cannot call showTest after the view is gone.
        lockoutTimer?.cancel()
        lockoutTimer = null
        super.onDestroyView()
    }



}
