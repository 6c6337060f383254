/*
 * Hosts the recent-apps button test screen by swapping layouts inside the container of the base
 * fragment's binding. Once the view is created it asks RecentPresenter to start the test. The
 * presenter then calls back showPressRecentApps or showTestFail, and each clears the container
 * before inflating its own layout. Skip and repeat actions go back to the presenter.
 */
package com.ralmefen.diagnosticsdk.hardware.recentappsbtn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.RecentAppsButtonLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

/**
 * Used as the fragment tag for the skip confirmation dialog.
 */
private const val TAG = "RecentFragment"

class RecentFragment : BaseTestFragment(), RecentView {

    @InjectPresenter
    lateinit var presenter: RecentPresenter

    /**
     * A getter, so getBindingRoot is called again on every access rather than stored.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation starts a new run, resetting the start time and starting battery level
        // in the presenter.
        presenter.showTest()
    }

    override fun showPressRecentApps() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.recent_apps_button_layout, parentBinding.container, false)
        parentBinding.container.addView(view)
        val binding = RecentAppsButtonLayoutBinding.bind(view)
        binding.missingTest.setOnClickListener {
            // Of the two callbacks, only the second does anything: it clears the container and
            // reports the test as skipped.
            InfoDialogFragment.newInstance(false, {}, {
                parentBinding.container.removeAllViews()
                presenter.onTestSkipped()
            }).show(childFragmentManager, TAG)
        }
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(view)
        val binding = TestFailLayoutBinding.bind(view)
        binding.titleFailTest.text = resources.getString(R.string.recent_button_tittle)
        // The fail layout's testFailContainer is hidden for this test.
        binding.testFailContainer.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener {
            // Repeating restarts through showTest, which records a new starting battery level and
            // start time.
            presenter.showTest()
        }
        binding.missingTest.setOnClickListener {
            // Unlike the skip on the instructions screen, this reports at once, without a dialog
            // and without clearing the container.
            presenter.onTestSkipped()
        }
    }
}
