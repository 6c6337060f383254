package com.ralmefen.diagnosticsdk.hardware.battery.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.BatteryFragmentBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentBatteryTestDescriptionBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestSuccessLayoutBinding
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.utils.getParcelableCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter

private const val TAG = "BatteryFragment"

class BatteryFragment : BaseTestFragment(), BatteryView {

    private var _binding: BatteryFragmentBinding? = null
    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()
    /**
     * Throws if read before testNotCompleted has inflated the layout or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: BatteryPresenter

    private var timer: CountDownTimer? = null

    /**
     * Lazy so the arguments bundle is read once; null when the fragment was created without
     * newInstance.
     */
    private val test: HardwareTest? by lazy {
        arguments?.getParcelableCompat(BATTERY_TEST, HardwareTest::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the test to the presenter before any button can call moveToNextTest, which does
        // nothing while the test is null.
        presenter.setTest(test)
    }

    override fun showCharge() {
        // Each state screen first clears the shared container so only one layout is shown at a
        // time.
        parentBinding.container.removeAllViews()
        val binding: TestFailLayoutBinding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleFailTest.setText(R.string.string_battery_title)
        binding.descriptionFailTest.setText(R.string.disconnect_charger_message)
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.visibility = View.GONE
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    override fun showPowerSaveModeError() {
        parentBinding.container.removeAllViews()
        val binding: TestFailLayoutBinding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleFailTest.setText(R.string.string_battery_title)
        binding.descriptionFailTest.setText(R.string.disable_power_save_mode_message)
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.visibility = View.GONE
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    override fun showLowBattery() {
        parentBinding.container.removeAllViews()
        val binding: TestFailLayoutBinding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleFailTest.setText(R.string.string_battery_title)
        binding.descriptionFailTest.setText(R.string.battery_low_warning)
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.visibility = View.GONE
        binding.missingTest.setOnClickListener {
            showSkipTestInfoDialog()
        }
    }

    private fun showSkipTestInfoDialog() {
        // The dialog is shown from a coroutine on the main thread, tied to the fragment's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            InfoDialogFragment.newInstance(
                false,
                {
                    // The first callback reruns the whole check, so the user sees the same error
                    // again if its condition still holds.
                    presenter.startTest(requireContext())
                },
                {
                    // The second callback clears the error screen before the presenter starts the
                    // skip flow.
                    parentBinding.container.removeAllViews()
                    presenter.pressSkipTest()
                },
            ).show(childFragmentManager, TAG)
        }
    }

    override fun showTestSuccess() {
        parentBinding.container.removeAllViews()
        val binding: TestSuccessLayoutBinding = TestSuccessLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
    }

    override fun testNotCompleted(timeLeft: Int) {
        parentBinding.container.removeAllViews()
        // Unlike the other screens, this layout is kept in _binding because the countdown timer
        // writes into it on every tick.
        _binding = BatteryFragmentBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        // A negative time skips the timer; any running timer is cancelled first so two never
        // update the same text.
        if (timeLeft >= 0) {
            timer?.cancel()
            timer = countDownTimer(timeLeft)
            timer?.start()
        }
    }

    override fun showTestAndSkip(tick: Int) {
        parentBinding.container.removeAllViews()
        // A local binding, not _binding, so the running timer keeps writing to the layout from
        // testNotCompleted.
        val binding: BatteryFragmentBinding = BatteryFragmentBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        val (min, sec) = getMinAndSec(tick)
        binding.timeText.text = resources.getString(
            R.string.battery_description,
            min.toString(),
            sec.toString()
        )
        // Reaching this screen always advances to the next test.
        presenter.moveToNextTest()
    }

    override fun showDescription() {
        parentBinding.container.removeAllViews()
        val binding: FragmentBatteryTestDescriptionBinding = FragmentBatteryTestDescriptionBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.understandButton.setOnClickListener {
            presenter.startTest(
                requireContext()
            )
        }
    }

    private fun getMinAndSec(timeInSec: Int): Pair<Int, Int> {
        // Minutes wrap at 60, so 3725 seconds gives (2, 5), not (62, 5).
        val min: Int = (timeInSec / 60) % 60
        val sec: Int = timeInSec % 60
        return Pair(min, sec)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the timer is cancelled; a tick between the two would throw on binding, so
        // keep both on the main thread.
        _binding = null
        timer?.cancel()
        timer = null
        // stopTest shows the final screen and moves on, so leaving the view always advances past
        // this test.
        presenter.stopTest()
    }

    private fun countDownTimer(time: Int) =
        object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(tick: Long) {
                // The tick is the milliseconds remaining; 59500 becomes 59 seconds, so the shown
                // value is rounded down.
                val (min, sec) = getMinAndSec(tick.toInt() / 1000)
                val text: String
                // Four strings cover whether a minute or more remains and whether the seconds need
                // one or two digits.
                if (min >= 1 && sec >= 10) {
                    text = resources.getString(R.string.battery_description, min.toString(), sec.toString())
                }
                else if (min >= 1 && sec < 10) {
                    text = resources.getString(R.string.battery_description_timer_1min_after10Sec, min.toString(), sec.toString())
                }
                else if (min < 1 && sec >= 10) {
                    text = resources.getString(R.string.battery_description_timer_more10sec, sec.toString())
                }
                else {
                    text = resources.getString(R.string.battery_description_timer_less10sec, sec.toString())
                }
                binding.timeText.text = text
            }
            override fun onFinish() {
                cancel()
            }
        }

    companion object {
        private const val BATTERY_TEST = "test"

        fun newInstance(test: HardwareTest): BatteryFragment {
            return BatteryFragment().apply {
                arguments = bundleOf(
                    BATTERY_TEST to test,
                )
            }
        }
    }
}
