/*
 * Shows the power-button test screen inside the container of the shared base layout and passes its
 * button clicks to the presenter. The presenter calls showView to inflate the instruction layout
 * and showTestFail to swap in the failure layout. Each swap clears the container first, so only
 * one layout is shown at a time. Skipping from the instruction screen goes through a confirmation
 * dialog, which stops listening for screen events before it reports the skip.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.PowerBattonFragmentBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "PowerButtonFragment"

class PowerButtonFragment : BaseTestFragment(), PowerButtonView {

    @InjectPresenter
    lateinit var presenter: PowerButtonPresenter

    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view restarts the test, so the presenter records the start battery level and
        // the start time again.
        presenter.showTest()
    }

    override fun showView() {
        parentBinding.container.removeAllViews()
        LayoutInflater.from(requireContext()).inflate(R.layout.power_batton_fragment, parentBinding.container, false).apply {
            parentBinding.container.addView(this)

            PowerBattonFragmentBinding.bind(this@apply).apply {
                missingTest.setOnClickListener {
                    // On confirmation, the receiver is unregistered before the skip is reported,
                    // so a later unlock cannot also mark the test as passed.
                    InfoDialogFragment.newInstance(false, {}) {
                        presenter.unregisterReceiver()
                        parentBinding.container.removeAllViews()
                        presenter.onTestSkipped()
                    }.show(childFragmentManager, TAG)
                }
            }
        }
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        LayoutInflater.from(requireContext()).inflate(R.layout.test_fail_layout,
            parentBinding.container,
            false
        ).apply {
            parentBinding.container.addView(this)
            TestFailLayoutBinding.bind(this).apply {
                titleFailTest.text = resources.getString(R.string.power_button_tittle)
                testFailContainer.isVisible = false

                repeatTestButton.setOnClickListener {
                    presenter.showTest()
                }

                missingTest.setOnClickListener {
                    presenter.onTestSkipped()
                }

            }
        }
    }
}
