/*
 * Runs the touchscreen check on screen: a five-second countdown comes first, then a touch layout,
 * and success, skip or failure are reported through TouchscreenPresenter. Control loops through
 * the presenter: the timer's finish calls presenter.showTest, which returns through the view state
 * as showTest here, and the touch view's callback calls setSuccess. Each layout is inflated once
 * and swapped into the shared parent container, so every step clears the container first. A
 * broadcast hides the host's header during the touch step and shows it again on success, failure
 * or destroy.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.OnBackClickListener
import com.ralmefen.diagnosticsdk.databinding.BaseLayoutWithDownTimerBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentTouchscreenBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import moxy.presenter.InjectPresenter

private const val TAG = "TouchscreenFragment"

class TouchscreenFragment : BaseTestFragment(), TouchscreenView, OnBackClickListener {

    private var _binding: FragmentTouchscreenBinding? = null
    private lateinit var bindingTimer: BaseLayoutWithDownTimerBinding

    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: TouchscreenPresenter

    internal val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * Inflated lazily, once per fragment, with attachToRoot false: the container only supplies
     * layout params, and the view is added to it later by hand.
     */
    val timerView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.base_layout_with_down_timer,
            parentBinding.container,
            false
        )
    }

    val touchView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_touchscreen,
            parentBinding.container,
            false
        )
    }

    /**
     * Counts down 5000 ms with a tick every 1000 ms. The shown number is kept in time rather than
     * read from millisUntilFinished, so a restart needs time reset by hand.
     */
    private val timerCountDown = object : CountDownTimer(5000, 1000) {
        var time = 5
        override fun onTick(millisUntilFinished: Long) {
            // Shows the value before lowering it, so the display reads 5 first, then 4, and so on.
            bindingTimer.timerToStart.text = time.toString()
            time -= 1
        }

        override fun onFinish() {
            // Goes through the presenter so that it records the battery level and start time
            // before the view switches to the touch layout.
            presenter.showTest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingTimer = BaseLayoutWithDownTimerBinding.bind(timerView)
        _binding = FragmentTouchscreenBinding.bind(touchView)
        // Clears the container so that only the countdown layout is shown.
        parentBinding.container.removeAllViews()
        parentBinding.container.addView(bindingTimer.root)
        bindingTimer.descriptionTest.text =
            resources.getString(R.string.touch_screen_description)
        timerCountDown.start()
    }

    fun hideHeader(isHide: Boolean) {
        val action = "CHANGE_HEADER_VISIBILITY"
        val broadcastIntent = Intent()
        broadcastIntent.action = action
        broadcastIntent.putExtra("hide_header", isHide)
        // Limits delivery to receivers in this app's package.
        broadcastIntent.setPackage(context?.packageName)
        requireActivity().sendBroadcast(broadcastIntent)
    }

    override fun showTest() {
        hideHeader(true)
        parentBinding.container.removeAllViews()
        parentBinding.container.addView(binding.root)
        // The lambda given here is the only place in this fragment that reports success.
        binding.touchView.restoreTouchedCount {
            presenter.setSuccess()
        }

        // Создаем объект GestureDetector для отслеживания двойного нажатия
        val gestureDetector =
            object : GestureDetector(requireContext(), object : SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Обрабатываем двойное нажатие
                    InfoDialogFragment.newInstance(
                        isEnable = false,
                        onAccept = { },
                        onCancel = {
                            parentBinding.container.removeAllViews()
                            presenter.onTestSkipped()
                        }).show(
                        childFragmentManager,
                        TAG
                    )
                    // The dialog only opens here. The test is skipped only if the dialog's cancel
                    // action runs, and its accept action does nothing.
                    return super.onDoubleTap(e)
                }
            }) {}

        // Устанавливаем обработчик касаний на объект View
        binding.touchView.setOnTouchListener { v, event ->
            // Обрабатываем касание с помощью GestureDetector
            gestureDetector.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the touch view still handles each
            // touch after the detector has seen it.
            false
        }
    }

    override fun onDestroy() {
        hideHeader(false)
        super.onDestroy()
    }

    override fun onFragmentPause() {
        timerCountDown.cancel()
        // Resets the shown count so that a later onFragmentStart begins again from 5.
        timerCountDown.time = 5
    }

    override fun onFragmentStart() {
        timerCountDown.start()
    }

    override fun showTestSuccess() {
        hideHeader(false)
        super.showTestSuccess()
    }

    override fun showTestFail() {
        hideHeader(false)
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.test_fail_layout,
            parentBinding.container,
            false
        )
        parentBinding.container.addView(view)
        // This local binding shadows the fragment's touch-layout binding inside this method.
        val binding = TestFailLayoutBinding.bind(view)
        binding.titleFailTest.text = resources.getString(R.string.touch_title)
        binding.apply {
            // Only the skip action stays usable, because the fail container and the repeat button
            // are hidden.
            testFailContainer.isVisible = false
            repeatTestButton.isVisible = false
            missingTest.setOnClickListener {
                presenter.onTestSkipped()
            }
        }
    }
}
