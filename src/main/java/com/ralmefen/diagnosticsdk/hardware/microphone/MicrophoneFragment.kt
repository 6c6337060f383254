/*
 * Runs the microphone check screen, swapping one of three layouts into the shared container as the
 * presenter calls back through MicrophoneView. Every attempt goes through startTest, which is
 * reached from onStart, the permission result, the repeat buttons and the skip dialog's positive
 * action. startTest asks for Bluetooth connect permission on Android 12 and above, stops if a
 * headset is connected, and then asks for record audio permission before the presenter shows the
 * test. Recording stops on pause and before the skip dialog opens.
 */
package com.ralmefen.diagnosticsdk.hardware.microphone

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.MicrophoneFragmentBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.hardware.common.settings_property.SettingsProperty
import moxy.presenter.InjectPresenter

private const val TAG = "MicrophoneFragment"

class MicrophoneFragment : BaseTestFragment(), MicrophoneView {

    @InjectPresenter
    lateinit var presenter: MicrophonePresenter
    /**
     * Read through the base class on every access instead of being cached in a field.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Both
     * permission requests share this launcher. A grant re-enters startTest, so granting Bluetooth
     * connect leads on to the record audio request, and any denial shows the forbidden screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startTest()
            } else {
                presenter.showForbiddenAccess()
            }
        }

    /**
     * Re-running the check on each start re-reads permissions and headset state, for example after
     * the user comes back from system settings.
     */
    override fun onStart() {
        super.onStart()
        startTest()
    }

    override fun onPause() {
        super.onPause()
        // Stops recording whenever the fragment leaves the foreground.
        presenter.stopRecord()
    }

    override fun showTest() {
        // Each show method clears the container first, so only one layout is attached at a time.
        parentBinding.container.removeAllViews()
        val viewBind = MicrophoneFragmentBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(viewBind.root)

        viewBind.missingTest.setOnClickListener {
            // Recording stops before the dialog opens, and the dialog's positive action restarts
            // the test through startTest.
            presenter.stopRecord()
            showSkipTestInfoDialog()
        }
    }

    override fun showHeadsetConnected() {
        parentBinding.container.removeAllViews()
        val viewBind = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(viewBind.root)
        with(viewBind) {
            titleFailTest.setText(R.string.microphone_test)
            descriptionFailTest.setText(R.string.speaker_headset_connected_error_message)
            // The settings link is hidden because this screen does not report a permission
            // problem.
            moveToSettings.visibility = View.GONE

            repeatTestButton.setOnClickListener {
                startTest()
            }
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val viewBind = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(viewBind.root)
        with(viewBind) {
            titleFailTest.setText(R.string.microphone_test)
            // Unlike the other failure screens, this one sets no description and hides
            // testFailContainer.
            testFailContainer.visibility = View.GONE

            repeatTestButton.setOnClickListener {
                startTest()
            }
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    override fun showForbiddenAccess() {
        parentBinding.container.removeAllViews()
        val viewBind = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(viewBind.root)

        with(viewBind) {
            titleFailTest.setText(R.string.microphone_test)
            descriptionFailTest.setText(R.string.turn_on_micro_settings)
            moveToSettings.setOnClickListener {
                // Opens the app details page so the user can grant the microphone by hand. onStart
                // re-runs the test when the user returns.
                SettingsProperty.openSettingsProperty(
                    requireContext(),
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            }
            repeatTestButton.setOnClickListener {
                startTest()
            }
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    /**
     * The positive action retries the test. The negative action reports the skip to the presenter.
     */
    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(
            showIgnoreButton = false,
            positiveButtonAction = {
                startTest()
            }, negativeButtonAction = {
                presenter.onTestSkipped()
            }).show(childFragmentManager, TAG)
    }

    private fun startTest() {
        // Bluetooth connect is checked only on Android 12 (S) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // You can directly ask for the permission.
                requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                // The launcher callback calls startTest again once the user answers the request.
                return
            }
        }
        // The headset check runs before the microphone permission request, so no request appears
        // while a headset blocks the test.
        if (presenter.isHeadsetConnected()) {
            presenter.showHeadsetConnected()
            return
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // You can directly ask for the permission.
            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            // The presenter drives the switch to the test layout through MicrophoneView.showTest.
            presenter.showTest()
        }
    }
}
