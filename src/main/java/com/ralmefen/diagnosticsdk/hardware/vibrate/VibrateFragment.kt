/*
 * Shows the vibration test's screens inside the base layout's container and passes taps to
 * VibratePresenter. The flow runs from the instruction screen, to a countdown on the vibrate
 * layout, to the same layout in test mode, and the presenter drives each switch through
 * VibrateView calls. Each screen method first empties the container, then inflates and binds its
 * own layout, so only one screen is attached at a time. onStart restarts from the instructions,
 * and onPause stops the countdown and any vibration.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.IntructionLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.VibrateLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "VibrateFragment"

class VibrateFragment : BaseTestFragment(), VibrateView {

    @InjectPresenter
    lateinit var presenter: VibratePresenter
    /**
     * Set only by prepareState and showTest, so the binding getter throws until one of them has
     * run.
     */
    private var _binding: VibrateLayoutBinding? = null
    internal val parentBinding: FragmentContainerBinding get() = getBindingRoot()
    private val binding: VibrateLayoutBinding get() = _binding!!

    override fun showDescriptionLayout() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.intruction_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)
        val binding = IntructionLayoutBinding.bind(view)
        binding.instructionText.text = resources.getString(R.string.string_instruction_vibrate)
        // Going on moves to prepareState and creates the vibrator in the presenter.
        binding.understandButton.setOnClickListener {
            presenter.showPrepareState()
        }
    }

    override fun prepareState() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.vibrate_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)
        // This must be bound before the countdown starts, because each tick writes to
        // binding.timerToStart.
        _binding = VibrateLayoutBinding.bind(view)
        timerCountDown.time = 3
        timerCountDown.start()
    }

    override fun showTest() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.vibrate_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)
        // showTest inflates a new copy of the layout instead of reusing the countdown view, so the
        // binding is reassigned here.
        _binding = VibrateLayoutBinding.bind(view)
        with(binding) {
            timerToStart.visibility = View.GONE
            vibroImage.visibility = View.VISIBLE
            feelVibroButton.visibility = View.VISIBLE
            missingTest.visibility = View.VISIBLE

            feelVibroButton.setOnClickListener {
                presenter.pressedFillVibrationButton()
            }
            missingTest.visibility = View.VISIBLE
            // Skipping pauses the test: the vibration and both presenter timers stop before the
            // dialog appears.
            missingTest.setOnClickListener {
                presenter.stopVibration()
                val dialog = InfoDialogFragment.newInstance(
                    false, {
                        presenter.showPrepareState()
                    },
                    {
                        parentBinding.container.removeAllViews()
                        presenter.onTestSkipped()
                    }
                )
                dialog.show(
                    childFragmentManager, TAG
                )
            }
        }

    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.test_fail_layout, parentBinding.container as ViewGroup, false)
        parentBinding.container.addView(view)
        val binding = TestFailLayoutBinding.bind(view)
        binding.titleFailTest.text = resources.getString(R.string.speaker_title)
        binding.descriptionFailTest.visibility = View.GONE
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.setOnClickListener {

        }
        // Skipping from the fail screen reports the same way as skipping from the dialog.
        binding.missingTest.setOnClickListener {
            presenter.onTestSkipped()
        }
    }


    /**
     * Runs for 5 s with 1 s ticks, and onFinish moves the presenter into the test phase. The
     * number shown comes from time, which prepareState sets before each start, not from the
     * milliseconds left.
     */
    private val timerCountDown = object : CountDownTimer(5000, 1000) {

        var time = 5

        override fun onTick(millisUntilFinished: Long) {
            binding.timerToStart.text = time.toString()
            time--
        }

        override fun onFinish() {
            presenter.showTest()
        }
    }

    override fun onPause() {
        // Cancelling here keeps onFinish from starting the test while the fragment is in the
        // background.
        timerCountDown.cancel()
        presenter.stopVibration()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the fragment always returns to the
        // instruction screen.
        presenter.showInstruction()
    }
}
