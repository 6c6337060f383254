/*
 * Shows the volume-button test screen inside the container of BaseTestFragment's binding, swapping
 * between a volume-up layout and a volume-down layout as the presenter asks. Volume calls from
 * DiagnosticMainActivity arrive through the VolumeCallback methods and go to the presenter, which
 * decides whether they move the test forward. Both layouts have a skip control that opens an info
 * dialog, and that dialog's callback reports the test as skipped.
 */
package com.ralmefen.diagnosticsdk.hardware.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.startedPresenters
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.VolumeDownLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.VolumeUpLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import moxy.presenter.InjectPresenter

private const val TAG = "VolumeFragment"

class VolumeFragment : BaseTestFragment(), VolumeView, DiagnosticMainActivity.VolumeCallback {

    @InjectPresenter
    lateinit var presenter: VolumePresenter

    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showTest starts the timer and reads the battery level, so it runs only when
        // startedPresenters accepts the presenter as new. A view recreated around the same
        // presenter skips it and relies on the replayed view state.
        if (startedPresenters.add(presenter)) presenter.showTest()
    }

    override fun showVolumeUp() {
        parentBinding.container.removeAllViews()
        val child = LayoutInflater.from(requireContext())
            .inflate(R.layout.volume_up_layout, parentBinding.container, false)
        parentBinding.container.addView(child)
        VolumeUpLayoutBinding.bind(child).apply {
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    override fun showVolumeDown() {
        parentBinding.container.removeAllViews()
        val child = LayoutInflater.from(requireContext())
            .inflate(R.layout.volume_down_layout, parentBinding.container, false)
        parentBinding.container.addView(child)
        VolumeDownLayoutBinding.bind(child).apply {
            missingTest.setOnClickListener {
                showSkipTestInfoDialog()
            }
        }
    }

    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(
            false,
            {},
            {
                presenter.onTestSkipped()
            }
        ).show(parentFragmentManager, TAG)
    }

    override fun volumeUp() {
        presenter.onVolumeUp()
    }

    override fun volumeDown() {
        presenter.onVolumeDown()
    }
}
