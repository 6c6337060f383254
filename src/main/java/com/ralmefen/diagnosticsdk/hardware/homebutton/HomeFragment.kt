/*
 * Runs the home button test inside the base fragment's shared container, showing either the
 * press-home prompt or a failure screen when the presenter calls for it. The presenter starts from
 * onViewCreated. Each screen clears the container before inflating its own layout, so one screen
 * shows at a time. Both screens report a skip back through presenter.onTestSkipped.
 */
package com.ralmefen.diagnosticsdk.hardware.homebutton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.HomeButtonLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "HomeFragment"

class HomeFragment : BaseTestFragment(), HomeView {

    @InjectPresenter
    lateinit var presenter: HomePresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the view exists, because both show methods below inflate into its container.
        presenter.showTest()
    }

    override fun showPressHome() {
        with(parentBinding) {
            container.removeAllViews()
            val viewHome = LayoutInflater.from(requireContext())
                .inflate(R.layout.home_button_layout, container, false)
            container.addView(viewHome)

            with(HomeButtonLayoutBinding.bind(viewHome)) {
                missingTest.setOnClickListener {
                    InfoDialogFragment.newInstance(
                        isSamsung = false,
                        goToSettingsOpen = {},
                        skipTest = {
                            parentBinding.container.removeAllViews()
                            presenter.onTestSkipped()
                        }
                    ).show(childFragmentManager, TAG)
                }
            }
        }
    }

    override fun showTestFail() {
        // The base failure handling runs first. The container then gets a failure layout with its
        // retry controls hidden, which leaves only the skip option.
        super.showTestFail()
        with(parentBinding) {
            container.removeAllViews()
            val failedTestView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.test_fail_layout, container, false)
            container.addView(failedTestView)

            with(TestFailLayoutBinding.bind(failedTestView)) {
                titleFailTest.text = resources.getString(R.string.string_home_button_title)
                testFailContainer.visibility = View.GONE
                repeatTestButton.visibility = View.GONE
                missingTest.setOnClickListener {
                    presenter.onTestSkipped()
                }
            }
        }
    }
}
