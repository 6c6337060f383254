/*
 * Runs the multi-touch test screen inside the base fragment's container and passes user actions to
 * MultiTouchPresenter. On view creation it asks the presenter to start the test. The presenter
 * answers through showTest or showTestFail, and each of these clears the container before
 * inflating its own layout. The circles view's touch callbacks hide or show the hint text, a pass
 * reports success, and Skip opens a dialog whose confirm restarts the test and whose cancel
 * records a skip.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentMultitouchBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "MultiTouchFragment"

class MultiTouchFragment: BaseTestFragment(), MultiTouchView {
    private var _binding: FragmentMultitouchBinding? = null

    @InjectPresenter
    lateinit var presenter: MultiTouchPresenter

    /**
     * Non-null only between showTest inflating the layout and onDestroyView clearing it, so
     * reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val parentBinding get() = getBindingRoot()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.showTest()
    }

    override fun showTest() {
        // Clearing first stops repeated showTest calls, such as a retry after failing, from
        // stacking layouts in the container.
        parentBinding.container.removeAllViews()
        _binding = FragmentMultitouchBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)

        binding.apply {
            btnSkip.setOnClickListener {
                multiTouchCirclesView.isVisible = false
                showSkipTestInfoDialog()
            }

            multiTouchCirclesView.apply {
                setOnTouchStarted {
                    tvDescription.isVisible = false
                }

                setOnTouchEnded {
                    tvDescription.isVisible = true
                }

                setOnPassed {
                    presenter.setSuccess()
                }
            }
        }
    }

    private fun showSkipTestInfoDialog() {
        // The container is left empty behind the dialog, so confirming has to go through showTest
        // to rebuild the test layout.
        parentBinding.container.removeAllViews()
        InfoDialogFragment
            .newInstance(
                isDone = false,
                confirmAction = {
                    presenter.showTest()
                },
                cancelAction = {
                    presenter.onTestSkipped()
                }
            ).show(childFragmentManager, TAG)
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        // Kept local, so _binding still refers to the last test layout, and not to this fail
        // screen.
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)

        binding.apply {
            titleFailTest.setText(R.string.multitach_title)

            // Only the title and the two buttons stay in use; the rest of the fail container is
            // hidden.
            testFailContainer.isVisible = false

            repeatTestButton.setOnClickListener { presenter.showTest() }
            missingTest.setOnClickListener { presenter.onTestSkipped() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the next showTest inflates a fresh binding.
        _binding = null
    }
}
