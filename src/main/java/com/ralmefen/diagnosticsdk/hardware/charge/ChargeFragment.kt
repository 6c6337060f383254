/*
 * Shows the charging-port test screen. The presenter drives it through three callbacks, and each
 * one empties the shared container and inflates a single layout into it, so only one step is on
 * screen at a time. showPluginCharger shows charge_connect_layout, showInsertCharge shows
 * charge_disconnect_layout, and showTestFail shows a reduced failure layout. Both step layouts
 * offer a skip link that opens an info dialog, and that dialog's fail action records the test as a
 * skipped failure.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.startedPresenters
import com.ralmefen.diagnosticsdk.databinding.ChargeConnectLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.ChargeDisconnectLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

/**
 * Used as the tag of the skip dialog in childFragmentManager.
 */
private const val TAG = "ChargeFragment"

class ChargeFragment : BaseTestFragment(),
    ChargeTestView {
    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    @InjectPresenter
    lateinit var presenter: ChargePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showTest registers the battery receiver, so it runs only when add returns true for this
        // presenter instance. Recreating the view with the same presenter therefore does not start
        // the test a second time.
        if (startedPresenters.add(presenter)) presenter.showTest()
    }

    override fun showPluginCharger() {
        // Each step adds a freshly inflated view. Without this clear, layouts from earlier steps
        // would pile up in the container.
        parentBinding.container.removeAllViews()
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.charge_connect_layout, parentBinding.container, false)
        parentBinding.container.addView(contentView)
        val binding = ChargeConnectLayoutBinding.bind(contentView)
        with(binding) {
            descriptionTest.text = resources.getString(R.string.plugin_charger)
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showInsertCharge() {
        parentBinding.container.removeAllViews()
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.charge_disconnect_layout, parentBinding.container, false)
        parentBinding.container.addView(contentView)
        val binding = ChargeDisconnectLayoutBinding.bind(contentView)
        with(binding) {
            descriptionTest.text = resources.getString(R.string.plugin_uncharger)
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showTestFail() {
        super.showTestFail()
        parentBinding.container.removeAllViews()
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(contentView)
        val binding = TestFailLayoutBinding.bind(contentView)
        with(binding) {
            titleFailTest.text = resources.getString(R.string.string_charging_port_title)
            // With the details and the repeat button hidden, the missingTest link is the only
            // action left on this screen.
            testFailContainer.visibility = View.GONE
            repeatTestButton.visibility = View.GONE
            // Records a failure that is not marked as skipped, because isSkipTest keeps its
            // default of false.
            missingTest.setOnClickListener { presenter.setTestFail() }
        }
    }

    private fun showSkipTestInfoDialog() {
        val dialog = InfoDialogFragment.newInstance(
            showInfoText = false,
            onConfirmAction = {},
            onTestFailAction = {
                parentBinding.container.removeAllViews()
                presenter.setTestFail(true)
            },
        )

        dialog.show(childFragmentManager, TAG)
    }
}
