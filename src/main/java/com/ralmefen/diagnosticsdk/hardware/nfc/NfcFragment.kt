package com.ralmefen.diagnosticsdk.hardware.nfc

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.NfcActiveLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.NoHardwareDeviceSupportBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "NfcFragment"

/**
 * Shows one layout at a time in the shared container: NFC on, NFC off or no NFC hardware.
 */
class NfcFragment : BaseTestFragment(), NfcTestView {

    @InjectPresenter
    lateinit var presenter: NfcPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showTest()
    }

    override fun onDestroyView() {
        presenter.unregisterNfcReceiver()
        super.onDestroyView()
    }

    override fun notSupport() {
        parentBinding.container.removeAllViews()
        // The presenter moves on by itself after a second; this screen has no buttons.
        val binding = NoHardwareDeviceSupportBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
    }

    override fun showNfcEnabled() {
        parentBinding.container.removeAllViews()
        val binding = NfcActiveLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.nfcTitleText.setText(R.string.nfc_enabled_text)
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
    }

    override fun showNfcNotEnabled() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_nfc_title)
            descriptionFailTest.setText(R.string.nfc_not_enabled)
            moveToSettings.setOnClickListener {
                // The state receiver stays registered, so turning NFC on in settings passes the
                // test on return.
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
            repeatTestButton.setOnClickListener { restartTest() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    /**
     * The receiver is released first, so a rerun registers it once.
     */
    private fun restartTest() {
        presenter.unregisterNfcReceiver()
        presenter.showTest()
    }

    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(false, { restartTest() }, { presenter.setTestFail(true) })
            .show(childFragmentManager, TAG)
    }
}
