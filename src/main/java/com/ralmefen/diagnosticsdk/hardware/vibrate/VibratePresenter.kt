/*
 * Runs the vibration test: after a pause it vibrates the device at random intervals and counts
 * presses that come within a second of a vibration, reporting success after three in a row. Two
 * java.util.Timers drive it. mainTimer fires 3 s after the test starts or after each vibration,
 * resets the streak and schedules the next vibration, while allowedTimer fires the vibration
 * itself. A press cancels both timers and schedules the next vibration. showPrepareState must run
 * before showTest so that the vibrator exists.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ThreadLocalRandom
import moxy.InjectViewState

@InjectViewState
class VibratePresenter : BaseTestPresenter<VibrateView>() {
    private val VIBRATE_TIME = 250L
    private val MIN_VIBRO_TIME = 500L
    private val MAX_VIBRO_TIME = 3700L
    /**
     * This is the upper delay once a streak has begun. nextLong's bound is exclusive, hence the +1
     * below.
     */
    private val ALLOWABLE_ANSWER_TIME = 1000L
    private var startTime = 0L
    /**
     * The streak of timely presses. A late press, a 3 s silence or stopVibration sets it back to
     * zero.
     */
    private var countSuccessAnswer = 0
    private val mainTime = 3000L


    private var vibrator: Vibrator? = null
    private var mainTimer: Timer? = null
    private var allowedTimer: Timer? = null
    private var mainTaskVibration: TimerTask? = null
    private var timerTaskVibration: TimerTask? = null

    private var vibrationTime = 0L

    private var endTime = 0L

    private var levelStart = 0

    fun showTest() {
        // The battery level and start time are captured here so that the skip and success reports
        // can give drain and elapsed seconds.
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showTest()
        longPauseBeforeVibration()
    }

    fun showInstruction() {
        viewState.showDescriptionLayout()
    }

    fun showPrepareState() {
        viewState.prepareState()
        initVibrator()
    }

    fun pressedFillVibrationButton() {
        val pressTime = System.currentTimeMillis()
        if (pressTime >= vibrationTime) {
            // a press counts only if it comes shortly after the last vibration
            val reactionTime = pressTime - vibrationTime
            if (reactionTime in 1..999) {
                // Zeroing this makes a second press for the same vibration measure from zero, fall
                // far outside the window and reset the streak. For example, a vibration at t and a
                // press at t+400 give 400 ms and a count of 1; another press at t+700 gives count
                // 0.
                vibrationTime = 0
                countSuccessAnswer++
                Log.e("COUNT_VIBRATION", countSuccessAnswer.toString())
            } else {
                countSuccessAnswer = 0
                Log.e("COUNT VIBRO RESET", countSuccessAnswer.toString())
            }
        }
        checkUserAnswer()
    }

    private fun checkUserAnswer() {
        // Both timers are cancelled first so that a pending pause or queued vibration cannot fire
        // alongside the one scheduled next.
        mainTimer?.cancel()
        mainTimer?.purge()
        allowedTimer?.cancel()
        allowedTimer?.purge()
        if (countSuccessAnswer >= 3) {
            stopVibration()
            viewState.showTestSuccess()
            setSuccess()
        } else {
            scheduleTimerTask()
        }
    }

    private fun initVibrator() {
        vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(AppCompatActivity.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator

            } else {
                context.getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
            }
    }

    private fun scheduleTimerTask() {
        allowedTimer = Timer()
        // For example, mid-streak the next vibration comes 500 to 1000 ms later, while from a zero
        // streak it comes 500 to 3700 ms later.
        val currentTime = if (countSuccessAnswer > 0) {
            ThreadLocalRandom.current().nextLong(MIN_VIBRO_TIME, ALLOWABLE_ANSWER_TIME + 1)
        } else {
            ThreadLocalRandom.current().nextLong(MIN_VIBRO_TIME, MAX_VIBRO_TIME + 1)
        }
        timerTaskVibration = object : TimerTask() {
            override fun run() {
                vibration()
            }
        }
        Log.e("Vibrate Presenter", "time milissecond $currentTime")
        allowedTimer?.schedule(timerTaskVibration, currentTime)
    }

    private fun vibration() {
        Log.e("VIBRATION", "VIBRO VIBRO")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    VIBRATE_TIME,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator?.vibrate(VIBRATE_TIME)
        }
        // Press timing is measured from this moment, which is the start of the 250 ms buzz.
        vibrationTime = System.currentTimeMillis()
        // Each vibration re-arms the 3 s pause. If no press cancels it, the streak resets and
        // another vibration is scheduled.
        longPauseBeforeVibration()
    }

    private fun longPauseBeforeVibration() {
        mainTimer = Timer()
        mainTaskVibration = object : TimerTask() {
            override fun run() {
                Log.e("LONG PAUSE", "RESET a countSuccessAnswer")
                countSuccessAnswer = 0
                scheduleTimerTask()
            }
        }
        mainTimer?.schedule(mainTaskVibration, mainTime)
    }

    fun stopVibration() {
        vibrator?.cancel()
        // While the vibrator is null, vibration() does nothing until showPrepareState calls
        // initVibrator again.
        vibrator = null
        countSuccessAnswer = 0
        allowedTimer?.cancel()
        allowedTimer?.purge()
        mainTimer?.cancel()
        mainTimer?.purge()
        vibrationTime = 0
        timerTaskVibration?.cancel()
        mainTaskVibration?.cancel()
    }

    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Counts whole seconds, truncated: 12500 ms gives 12.
        return ((endTime - startTime) / 1000).toInt()
    }


    fun onTestSkipped() {
        // Reports the start and end battery levels and the elapsed seconds, with the flag set to
        // true.
        super.tryTestCanFail(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
            true
        )
    }

    fun setSuccess() {
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent()
        )
    }
}
