/*
 * Counts down on the same waiting screen after the one-minute timer and picks one of four texts
 * from the pair that the fragment's getMinAndSec returns for the current count. It reports a
 * diagnostic error to the presenter when time runs out. The binding is nullable, so with no view
 * the text is skipped while the count still falls.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.os.CountDownTimer

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentWaitOneMinuteVisaulAssessmentBinding

class TwoMinuteCountDownTimer(
    millisInFuture: Int,
    private val assessment: FragmentAppearanceAssessment,
    private val binding: FragmentWaitOneMinuteVisaulAssessmentBinding?,
    millisInFutureMillis: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFutureMillis, countDownInterval) {

    /**
     * Starts one below the whole seconds given, so 120000 gives 119, and then drops by one on each
     * tick.
     */
    var time = (millisInFuture / 1000) - 1

    override fun onTick(millisUntilFinished: Long) {
        val minutesAndSeconds = assessment.getMinAndSec(time)
        val min = minutesAndSeconds.first
        val sec = minutesAndSeconds.second

        if (min >= 1 && sec >= 10)
            binding?.timerForGetPrice?.text = assessment
                .resources
                .getString(
                    R.string.step_timer_2min,
                    min.toString(),
                    sec.toString()
                )
        if (min >= 1 && sec < 10)
            binding?.timerForGetPrice?.text = assessment
                .resources
                .getString(
                    R.string.step_timer_2min_after10sec,
                    min.toString(),
                    sec.toString()
                )
        // Under a minute the raw count is shown, not the pair's second value.
        if (min < 1 && sec >= 10)
            binding?.timerForGetPrice?.text = assessment.resources
                .getString(R.string.step_timer_before_10sec, time.toString())
        if (min < 1 && sec < 10)
            binding?.timerForGetPrice?.text = assessment.resources
                .getString(R.string.step_timer_after_10sec, time.toString())
        time--
    }

    override fun onFinish() {
        cancel()
        assessment.presenter.showDiagnosticError()
    }
}
