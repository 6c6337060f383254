/*
 * Runs the screen side of the Wi-Fi test by swapping layouts inside one shared container as the
 * presenter reports progress. When the view is created, the test starts at once if the active
 * network already uses Wi-Fi. Otherwise the fragment first makes sure fine-location permission is
 * held, requesting it with code 1001 if needed. Each presenter callback (not enabled, scanning,
 * empty list) clears the container and inflates its own layout with retry and skip actions. The
 * skip dialog pauses the presenter before it opens, then either restarts the test or clears the
 * screen and reports the skip.
 */
package com.ralmefen.diagnosticsdk.hardware.wifi

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.OnBackClickListener
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.WifiScanningLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

/**
 * Used as the fragment tag when the skip dialog is shown on the child fragment manager.
 */
private const val TAG = "WifiFragment"

class WifiFragment : BaseTestFragment(), WifiView, OnBackClickListener {
    @InjectPresenter
    lateinit var presenter: WifiPresenter

    /**
     * Read through getBindingRoot on each access; every screen below clears and refills this
     * binding's container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A device already on Wi-Fi skips the permission step, because the presenter's connected
        // path only needs the network capabilities.
        if (isWifiConnected()) {
            presenter.showTest()
        } else {
            checkAndRequestLocationPermission()
        }
    }

    private fun isWifiConnected(): Boolean {
        val connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // A null active network or null capabilities counts as not connected.
        return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * Without this permission the presenter shows the empty-list error instead of polling scan
     * results, so it is settled before the test starts.
     */
    private fun checkAndRequestLocationPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                presenter.showTest()
            }
            else -> {
                // The request code must match the check in onRequestPermissionsResult; the answer
                // arrives there asynchronously.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1001
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.showTest()
            } else {
                showPermissionDeniedError()
            }
        }
    }

    /**
     * The retry button runs the permission check again, so a grant made in system settings starts
     * the test directly.
     */
    private fun showPermissionDeniedError() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )

        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_wifi_title)
            descriptionFailTest.setText(R.string.permission_denied_wifi)

            repeatTestButton.setOnClickListener {
                checkAndRequestLocationPermission()
            }
        }
    }

    /**
     * Only detaches the presenter's network callback; onFragmentStart does nothing, so the test
     * resumes only through a later showTest call.
     */
    override fun onFragmentPause() {
        presenter.onTestPaused()
    }

    override fun onFragmentStart() {}

    override fun showWifiNotEnabled() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )

        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_wifi_title)
            descriptionFailTest.setText(R.string.text_fail_description)
            moveToSettings.setOnClickListener {
                // From Android Q the system Wi-Fi panel opens; the callback registered by showTest
                // then finishes the test when a Wi-Fi network appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                    requireContext().startActivity(panelIntent)
                } else {
                    presenter.enableWifi()
                }
            }
            // Retry runs the whole presenter flow again, including the Wi-Fi-enabled check.
            repeatTestButton.setOnClickListener { presenter.showTest() }
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    /**
     * The scanning layout offers only the skip action; the presenter replaces it when a result
     * arrives.
     */
    override fun showScanning() {
        parentBinding.container.removeAllViews()
        val binding = WifiScanningLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    override fun showEmptyWifiListError() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_wifi_title)
            descriptionFailTest.setText(R.string.wifi_test_retry_instructions)
            // Wi-Fi is already on here, so the settings shortcut is hidden.
            moveToSettings.visibility = View.GONE
            repeatTestButton.setOnClickListener { presenter.showTest() }
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    /**
     * Pausing first detaches the network callback so a new connection cannot complete the test
     * while the dialog is open.
     */
    private fun showSkipTestInfoDialog() {
        presenter.onTestPaused()
        InfoDialogFragment.newInstance(
            showInfo = false,
            positiveCallback = {
                // Пользователь передумал пропускать тест — запускаем его снова
                presenter.showTest()
            },
            negativeCallback = {
                parentBinding.container.removeAllViews()
                presenter.onTestSkipped()
            }
        ).show(childFragmentManager, TAG)
    }
}
