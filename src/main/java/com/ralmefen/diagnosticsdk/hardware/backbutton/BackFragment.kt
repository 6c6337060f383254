/*
 * Shows the back-button hardware test by swapping layouts inside the base fragment's container and
 * sending user actions to BackPresenter. When the view is created, the presenter starts the test
 * and calls back showPressBack. The fail screen and the skip dialog can restart the test, and the
 * skip dialog can also report it as skipped. The host activity sends the physical back press here
 * through its callback interface, and the presenter then records the test as passed.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.BackButtonLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import moxy.presenter.InjectPresenter

private const val TAG = "BackFragment"

class BackFragment : BaseTestFragment(), BackView, DiagnosticMainActivity.BackButtonCallBack {

    @InjectPresenter
    lateinit var presenter: BackPresenter

    private val parentBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the host to be DiagnosticMainActivity, because the cast throws for any other
        // activity.
        presenter.showTest(activity as DiagnosticMainActivity)
    }

    override fun showPressBack() = with(parentBinding) {
        // Clearing the container first means it holds only one test layout at a time.
        container.removeAllViews()
        val root = LayoutInflater.from(requireActivity()).inflate(
            R.layout.back_button_layout, container, false
        )
        container.addView(root)
        val layout = BackButtonLayoutBinding.bind(root)
        with(layout) {
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showTestFail() = with(parentBinding) {
        container.removeAllViews()
        val root = LayoutInflater.from(requireContext()).inflate(
            R.layout.test_fail_layout, container, false
        )
        container.addView(root)
        val failLayout = TestFailLayoutBinding.bind(root)
        with(failLayout) {
            titleFailTest.text = resources.getString(R.string.string_back_button_title)
            // The fail layout's extra container is hidden, so only the title and the buttons show.
            testFailContainer.visibility = View.GONE

            repeatTestButton.setOnClickListener {
                presenter.showTest(activity as DiagnosticMainActivity)
            }

            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    private fun showSkipTestInfoDialog() {
        // The current layout is removed before the dialog appears. The dialog's first callback
        // restarts the test and its second reports it as skipped.
        parentBinding.container.removeAllViews()
        InfoDialogFragment.newInstance(
            false,
            { presenter.showTest(activity as DiagnosticMainActivity) },
            { presenter.onTestSkipped() }
        ).show(childFragmentManager, "BackFragment")
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
