/*
 * Runs the Bluetooth check screen. It asks for BLUETOOTH_CONNECT on Android 12 and later, then
 * hands the check to the presenter, which answers through the BluetoothView methods. Each of those
 * methods clears the shared container and inflates one layout into it, so only one screen shows at
 * a time. Some retry buttons start over directly, while others first release the presenter's
 * receiver. The skip dialog offers either a rerun or marking the test as failed.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.BluetoothScanningFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.BluetoothScanningLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.hardware.common.settings_property.SettingsProperty
import moxy.presenter.InjectPresenter

/**
 * Fragment tag for the skip dialog in the child fragment manager.
 */
private const val TAG = "BluetoothFragment"

/**
 * Shows one layout at a time in the shared container: scanning, Bluetooth off, access denied or
 * a failure screen.
 */
class BluetoothFragment : BaseTestFragment(), BluetoothView {

    /**
     * Set through BluetoothFragment$$PresentersBinder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: BluetoothPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * On Android 12+ reading the adapter state needs BLUETOOTH_CONNECT; a refusal shows the
     * access-denied screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The permission was just granted, so the check runs again from the start and now
                // gets past the permission test.
                startTest()
            } else {
                presenter.showBluetoothAccessDenied()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts the check, including a view made again after the old one was
        // destroyed.
        startTest()
    }

    override fun showBluetoothNotEnabled() {
        // Clearing first leaves one screen in the container. Inflating with attachToParent false
        // and then calling addView gives the view layout params from the container without adding
        // it twice.
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_bluetooth_title)
            descriptionFailTest.setText(R.string.bluetooth_not_enabled)
            moveToSettings.setOnClickListener {
                // The receiver stays registered, so turning Bluetooth on in settings passes the
                // test on return.
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            // This rerun releases the receiver first; see restartTest.
            repeatTestButton.setOnClickListener { restartTest() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showScanning() {
        parentBinding.container.removeAllViews()
        val binding = BluetoothScanningLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleSearchTest.setText(R.string.bluetooth_scanning)
        // The scanning screen offers only the skip dialog; retrying comes from the later failure
        // screens.
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    override fun showBluetoothAccessDenied() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_bluetooth_title)
            descriptionFailTest.setText(R.string.text_fail_bluetooth_access_denied)
            moveToSettings.setOnClickListener {
                SettingsProperty.openSettingsProperty(
                    requireContext(),
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            }
            // Calls startTest directly, so a permission that is still missing is requested again.
            repeatTestButton.setOnClickListener { startTest() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showScanningFailed() {
        parentBinding.container.removeAllViews()
        val binding = BluetoothScanningFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.testDescriptionFailed.setText(R.string.bluetooth_scanning_failed)
        // Retrying after a failed scan releases the receiver before it starts again.
        binding.retrySearchButton.setOnClickListener { restartTest() }
        binding.notWork.setOnClickListener { showSkipTestInfoDialog() }
    }

    override fun showTestFailed() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_bluetooth_title)
            descriptionFailTest.setText(R.string.bluetooth_test_failed)
            // The settings button is hidden on this screen, which leaves only retry or skip.
            moveToSettings.visibility = View.GONE
            repeatTestButton.setOnClickListener { restartTest() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    /**
     * The receiver is released first, so a rerun registers it once.
     */
    private fun restartTest() {
        presenter.unregisterReceiver()
        startTest()
    }

    private fun startTest() {
        // Below Android 12 this permission isn't checked, and the test goes straight to the
        // presenter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The return pauses the test here. The launcher callback then resumes it with
            // startTest or shows the denied screen.
            requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            return
        }
        presenter.showTest()
    }

    private fun showSkipTestInfoDialog() {
        // The first callback reruns the test. The second releases the receiver and records the
        // test as failed.
        InfoDialogFragment.newInstance(false, { restartTest() }, {
            presenter.unregisterReceiver()
            presenter.setTestFail(true)
        }).show(childFragmentManager, TAG)
    }
}
