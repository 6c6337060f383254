/*
 * Runs the gyroscope test screen: onViewCreated asks the presenter to show the test, and the
 * overridden view callbacks swap layouts in the parent container, pass pitch, roll and successful
 * line indexes to a circles view, or show a failure screen with repeat and skip actions. Skipping
 * opens an info dialog whose buttons either restart the test or report it skipped. Gyroscope
 * listening is stopped on skip from the running test and when the view is destroyed.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.AccelLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "AccelFragment"

class AccelFragment : BaseTestFragment(), AccelView {

    /**
     * Set in showStartState and cleared in onDestroyView; binding throws through !! outside that
     * window.
     */
    private var _binding: AccelLayoutBinding? = null

    @InjectPresenter
    internal lateinit var presenter: AccelPresenter

    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()
    private val binding: AccelLayoutBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showTest()
    }

    override fun showStartState() {
        // Clearing first keeps a single layout in the container when the test restarts; inflating
        // with attachToParent false lets addView attach it once.
        parentBinding.container.removeAllViews()
        _binding = AccelLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)

        binding.missingTest.setOnClickListener {
            // Stops sensor updates before the layout is removed and the skip dialog opens.
            presenter.stopListeningGyroscope()
            parentBinding.container.removeAllViews()
            showSkipTestInfoDialog()
        }
    }

    override fun updateGyroProgress(
        linesCount: Int,
        pitch: Float,
        roll: Float,
        successIndexes: Set<Int>
    ) {
        binding.circlesView.update(
            linesCount, pitch, roll, successIndexes
        )
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        // This local binding shadows the field, which keeps the detached test layout until
        // onDestroyView.
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container, false
        )
        parentBinding.container.addView(binding.root)
        binding.titleFailTest.setText(R.string.gyroscope_test_title)
        binding.testFailContainer.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener {
            presenter.showTest()
        }
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(
            fullScreenView = false,
            onRepeatTestClickListener = {
                presenter.showTest()
            },
            onSkipTestClickListener = { presenter.onTestSkipped() }
        ).show(childFragmentManager, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stopListeningGyroscope()
        presenter.unregisterSensorListener()
        _binding = null
    }

}
