/*
 * Runs the speaker check screen by swapping layouts inside the shared container when
 * SoundPresenter sends view commands. startTest is the single path for starting or retrying. It
 * asks for the Bluetooth connect permission on Android 12 and later, stops while a headset is
 * connected, and otherwise asks the presenter to start the countdown. The countdown and test
 * layouts share the nullable _binding, which the number buttons and timer updates read, while the
 * description and failure layouts use local bindings. Every failure screen offers a retry through
 * startTest and a skip through the confirmation dialog.
 */
package com.ralmefen.diagnosticsdk.hardware.sound

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.IntructionLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.SoundLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.hardware.common.settings_property.SettingsProperty
import moxy.presenter.InjectPresenter

private const val TAG = "SoundFragment"

class SoundFragment : BaseTestFragment(), SoundView {

    @InjectPresenter
    lateinit var presenter: SoundPresenter

    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()
    private var _binding: SoundLayoutBinding? = null
    /**
     * Throws if it is read before showPrepareTimer or showTest inflates the sound layout, or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A granted result re-enters startTest so the headset check
     * still runs, and a refusal shows the denied screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startTest()
            } else {
                showBluetoothAccessDenied()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instructions screen comes first, and the test only begins when the user taps its
        // button.
        presenter.showDescription()
    }

    override fun showPrepareTimer() {
        parentBinding.container.removeAllViews()
        // Must inflate before prepareTest starts the countdown, because updatePrepareTimer writes
        // into this binding.
        _binding = SoundLayoutBinding.inflate(LayoutInflater.from(requireContext()), parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(binding.root)
        presenter.prepareTest()
    }

    override fun updatePrepareTimer(tick: String) {
        // Receives the countdown values 5 down to 1 from the presenter, one per second.
        binding.timerToStart.text = tick
    }

    override fun showDescription() {
        parentBinding.container.removeAllViews()

        val binding = IntructionLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false,
        )
        parentBinding.container.addView(binding.root)

        binding.instructionText.setText(R.string.string_instruction_speaker)
        binding.understandButton.setOnClickListener { startTest() }
    }

    override fun showHeadsetConnected() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false,
        )
        parentBinding.container.addView(binding.root)

        binding.titleFailTest.setText(R.string.speaker_title)
        binding.descriptionFailTest.setText(R.string.speaker_headset_connected_error_message)
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener { startTest() }
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    private fun showBluetoothAccessDenied() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false,
        )
        parentBinding.container.addView(binding.root)

        binding.titleFailTest.setText(R.string.speaker_title)
        binding.descriptionFailTest.setText(R.string.text_fail_bluetooth_access_denied)
        // Opens the app's system details screen, where the permission can be granted by hand.
        binding.moveToSettings.setOnClickListener {
            SettingsProperty.openSettingsProperty(
                requireContext(),
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            )
        }
        binding.repeatTestButton.setOnClickListener { startTest() }
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    override fun showTest() {
        parentBinding.container.removeAllViews()
        // A fresh sound layout replaces the countdown one, so the timer text is hidden and the
        // answer controls are shown.
        _binding = SoundLayoutBinding.inflate(LayoutInflater.from(requireContext()), parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(binding.root)
        binding.timerToStart.visibility = View.GONE
        binding.mainButtonContainer.visibility = View.VISIBLE
        binding.repeatButton.visibility = View.VISIBLE
        binding.missingTest.visibility = View.VISIBLE

        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
        // Speaks the current number again without choosing a new one.
        binding.repeatButton.setOnClickListener { presenter.playCurrentNumber() }

        val buttons = listOf(
            binding.firstValue,
            binding.secondValue,
            binding.thirdValue,
            binding.fourthValue,
            binding.fiveValue,
            binding.sixValue,
        )
        // The button's label text is the answer. The presenter compares it with its current number
        // as a string, so the labels must read as the plain digits 1 to 6 to match.
        buttons.forEach { button ->
            button.setOnClickListener {
                Log.d(TAG, "${button.text} clicked")
                presenter.onNumberClicked(button.text.toString())
            }
        }
    }

    override fun showTestFailed() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false,
        )
        parentBinding.container.addView(binding.root)

        binding.titleFailTest.setText(R.string.speaker_title)
        binding.descriptionFailTest.setText(R.string.probably_user_missing_click_on_sound_fragment)
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener { startTest() }
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    private fun showSkipTestInfoDialog() {
        // startAction reruns the permission and headset checks. skipAction clears the screen
        // before reporting the skip, so no test controls stay on display.
        InfoDialogFragment.newInstance(
            showIcon = false,
            startAction = ::startTest,
            skipAction = {
                parentBinding.container.removeAllViews()
                presenter.onTestSkipped()
            },
        ).show(parentFragmentManager, TAG)
    }

    /**
     * Each check returns early when it fails. A missing permission on API 31 and later launches a
     * request whose result re-enters here, and a connected headset shows its error screen. Only
     * when both checks pass does the countdown start. On older versions the permission check is
     * skipped.
     */
    private fun startTest() {
        val permission = Manifest.permission.BLUETOOTH_CONNECT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(permission)
            return
        }

        if (presenter.isHeadsetConnected()) {
            presenter.showHeadsetConnected()
            return
        }

        presenter.showPrepareTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the sound layout binding so the destroyed view hierarchy is not held, and later
        // reads of binding throw.
        _binding = null
    }
}
