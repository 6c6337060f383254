/*
 * Shows a seconds countdown in the waiting screen's price timer, with one text for two-digit
 * values and another for one-digit values; at the end it stops the fragment's timers and sends the
 * presenter to the two-minute timer with the twoMin value it was given.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.os.CountDownTimer

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentWaitOneMinuteVisaulAssessmentBinding

class OneMinuteCountDownTimer(
    millisInFuture: Int,
    private val binding: FragmentWaitOneMinuteVisaulAssessmentBinding,
    private val assessment: FragmentAppearanceAssessment,
    private val twoMin: Int,
    millisInFutureMillis: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFutureMillis, countDownInterval) {

    /**
     * The shown seconds are counted by ticks, not taken from millisUntilFinished; 60000 starts the
     * count at 59.
     */
    var time = (millisInFuture / 1000) - 1

    override fun onTick(millisUntilFinished: Long) {
        if (time >= 10)
            binding.timerForGetPrice.text = assessment.resources
                .getString(R.string.step_timer_before_10sec, time.toString())
        else
            binding.timerForGetPrice.text = assessment.resources
                .getString(R.string.step_timer_after_10sec, time.toString())
        time--
    }

    override fun onFinish() {
        assessment.stopAllTimers()
        assessment.presenter.showTwoMinTimer(twoMin)
    }
}
