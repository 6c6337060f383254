/*
 * Flashlight test screen: once its view is created it asks the presenter to run the test, and the
 * presenter drives it back through startTest and showTestFail. Both of these swap one inflated
 * layout into the shared container from the base fragment, clearing it first so only one screen
 * shows. From the fail screen the user can repeat the test or open a dialog that either repeats it
 * or skips it, recording a skipped failure.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FlashlightLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "FlashlightFragment"

class FlashlightFragment : BaseTestFragment(), FlashlightView {
    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    private var _binding: FlashlightLayoutBinding? = null
    /**
     * Throws if read before startTest has inflated the flashlight layout.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: FlashlightPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts the test again.
        presenter.showTest()
    }

    override fun startTest() {
        // Cleared first so a repeated start does not stack a second layout under the first.
        parentBinding.container.removeAllViews()
        // The layout is inflated with attachToRoot false and added by hand, so bind receives the
        // inflated root and not the container.
        _binding = FlashlightLayoutBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.flashlight_layout, parentBinding.container, false)
                .also {
                    parentBinding.container.addView(it)
                }
        )
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        // This binding is only used to fill in the fail screen, so it is not kept in _binding.
        TestFailLayoutBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.test_fail_layout, parentBinding.container, false)
                .also {
                    parentBinding.container.addView(it)
                }
        ).apply {
            titleFailTest.text = resources.getString(R.string.string_flashlight_title)
            descriptionFailTest.text = resources.getString(R.string.flashlight_description_fail)
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does
            // not shift.
            moveToSettings.visibility = View.INVISIBLE

            repeatTestButton.setOnClickListener {
                presenter.showTest()
            }
            missingTest.setOnClickListener {
                // One dialog action reruns the test; the other clears the screen and records the
                // test as failed and skipped.
                InfoDialogFragment.newInstance(
                    false,
                    {
                        presenter.showTest()
                    },
                    {
                        parentBinding.container.removeAllViews()
                        presenter.setTestFail(isSkipped = true)
                    }
                ).show(childFragmentManager, TAG)
            }
        }

    }

}
