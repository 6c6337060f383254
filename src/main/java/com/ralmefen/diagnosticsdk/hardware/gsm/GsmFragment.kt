/*
 * Shows the GSM test inside a shared container, swapping in one child layout per presenter call:
 * the GSM layout, a no-SIM screen, an eSIM text screen or a fail screen. Buttons on these screens
 * call back into the presenter to rerun or skip the test, and skipping goes through an info dialog
 * shown in the child fragment manager. The presenter is started once per presenter instance,
 * guarded by the shared startedPresenters set.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.startedPresenters
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment

import moxy.presenter.InjectPresenter

/**
 * Fragment-manager tag for every info dialog this fragment shows.
 */
private const val TAG = "GsmFragment"

class GsmFragment : BaseTestFragment(), GsmView {

    @InjectPresenter
    lateinit var presenter: GsmPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moxy keeps the presenter when the view is made again; its pending timer goes on, so the
        // test is started only once for it.
        if (startedPresenters.add(presenter)) presenter.showTest()
    }

    override fun showGsmView() {
        // Clearing first keeps exactly one child layout in the container, since each show method
        // replaces the last.
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_gsm, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)
    }

    override fun showNoSim() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)

        TestFailLayoutBinding.bind(view).apply {
            titleFailTest.setText(resources.getString(R.string.string_gsm_title))
            descriptionFailTest.setText(resources.getString(R.string.no_sim_card))
            moveToSettings.visibility = View.GONE

            // Rerunning goes straight to showTest, which reads the SIM again and swaps this screen
            // for the GSM layout.
            repeatTestButton.setOnClickListener {
                presenter.showTest()
            }

            missingTest.setOnClickListener {
                // The container is emptied before the dialog, so nothing is shown behind it until
                // a dialog callback reruns or skips the test.
                parentBinding.container.removeAllViews()
                showSkipTestInfoDialog()
            }
        }
    }

    override fun showEsimInfo(info: String?, id: String?) {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)

        TestFailLayoutBinding.bind(view).apply {
            titleFailTest.setText("Тестовая инфа по esim")
            // A null info or id is printed as the text null by the string template.
            descriptionFailTest.setText("тут должна быть информация по esim ${info} ${id}")
            moveToSettings.visibility = View.GONE

            repeatTestButton.setOnClickListener {
                presenter.showTest()
            }

            missingTest.setOnClickListener {
                parentBinding.container.removeAllViews()
                showSkipTestInfoDialog()
            }
        }
    }

    override fun showTestFail() {
        super.showTestFail()
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)

        TestFailLayoutBinding.bind(view).apply {
            titleFailTest.setText(resources.getString(R.string.string_gsm_title))
            // Only the title and the skip button stay usable; this fail screen offers no rerun.
            testFailContainer.visibility = View.GONE
            repeatTestButton.visibility = View.GONE

            missingTest.setOnClickListener {
                // Unlike showSkipTestInfoDialog, the first callback here does nothing, so this
                // dialog can only lead to onTestSkipped.
                InfoDialogFragment.newInstance(
                    false,
                    {},
                    { presenter.onTestSkipped() }
                ).show(childFragmentManager, TAG)
            }
        }
    }

    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(false, { presenter.showTest() }, { presenter.onTestSkipped() })
            .show(childFragmentManager, TAG)
    }
}
