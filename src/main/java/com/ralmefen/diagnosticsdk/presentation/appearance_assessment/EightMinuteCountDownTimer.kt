/*
 * Counts down on the eight-minute screen, writing the time left as two-digit minutes and seconds,
 * and sends the presenter to its need-more-time step when time runs out.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.os.CountDownTimer
import android.util.Log

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentEightMinBinding

import java.text.DecimalFormat

class EightMinuteCountDownTimer(
    private val binding: FragmentEightMinBinding,
    private val assessment: FragmentAppearanceAssessment,
    millisInFutureMillis: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFutureMillis, countDownInterval) {

    override fun onTick(tick: Long) {
        val tmp = DecimalFormat("00")
        // Example: tick 125000 gives minutes 2 and seconds 5, shown as 02 and 05; the modulo wraps
        // the minutes past an hour.
        val tickToMinutes = (tick / 60000) % 60
        val tickToSeconds = (tick / 1000) % 60
        binding.countDownTimerEightMin.text = assessment.resources
            .getString(R.string.eight_timer, tmp.format(tickToMinutes), tmp.format(tickToSeconds))
    }

    override fun onFinish() {
        Log.e("timer 8 min", "finished")
        cancel()
        assessment.presenter.showNeedMoreTime()
    }
}
