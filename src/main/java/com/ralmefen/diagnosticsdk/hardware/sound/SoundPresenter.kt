/*
 * Drives the speaker test. A five-second countdown runs alongside text-to-speech setup, and once
 * both finish, a number from a shuffled list of 1 to 6 is spoken for the user to press. Three
 * correct answers in a row report success with the battery levels and elapsed seconds, while a
 * wrong answer shows the failure screen and stops speech. A headset monitor registered when the
 * countdown starts cancels the timer and speech as soon as a headset appears. Skipping, success
 * and onDestroy each unregister that monitor.
 */
package com.ralmefen.diagnosticsdk.hardware.sound

import android.speech.tts.TextToSpeech
import android.util.Log
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.hardware.headset.HeadsetConnectionStateMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import java.util.Locale

private const val TAG = "SoundPresenter"

@InjectViewState
class SoundPresenter : BaseTestPresenter<SoundView>() {

    /**
     * Main.immediate keeps view calls on the main thread. SupervisorJob stops one failed child
     * from cancelling the scope, which only onDestroy cancels.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var textToSpeech: TextToSpeech? = null
    /**
     * Shuffled again each time speech initialises, so the order differs between runs.
     */
    private var numbers = (1..6).toList()
    private var currentNumberIndex = 0
    /**
     * 0 means no number has been picked yet, and playFirstNumber relies on this.
     */
    private var currentNumber = 0
    private var passedSoundsCount = 0
    private var isTextToSpeechInitialized: Boolean = false
    private var isPrepareTimerFinished: Boolean = false
    private var timerJob: Job? = null
    private var levelStart: Int = 0
    private var startTime: Long = 0L
    private val headsetConnectionStateMonitor by lazy {
        object : HeadsetConnectionStateMonitor(context) {
            override fun onHeadsetConnected() {
                stopTimer()
                stopTextToSpeech()
                viewState.showHeadsetConnected()
            }
        }
    }

    private val textSpeechListener = TextToSpeech.OnInitListener { status ->
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(
                Locale.getDefault(),
            )
            // Speech counts as usable only when setLanguage accepted the default locale. A null
            // result means textToSpeech was already released.
            val alreadyInitialized = result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED || result == null
            if (alreadyInitialized) {
                isTextToSpeechInitialized = false
            } else {
                isTextToSpeechInitialized = true
                numbers = numbers.shuffled()
                // This callback may arrive before or after the countdown ends, and whichever
                // finishes second starts the first number.
                playFirstNumber()
            }
        } else {
            isTextToSpeechInitialized = false
            viewState.showTestFailed()
        }
    }

    fun showPrepareTimer() {
        headsetConnectionStateMonitor.registerReceiver()
        viewState.showPrepareTimer()
    }

    fun prepareTest() {
        isPrepareTimerFinished = false
        currentNumber = 0
        currentNumberIndex = 0
        passedSoundsCount = 0
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        textToSpeech = TextToSpeech(
            context,
            textSpeechListener,
        )
        // Cancels any earlier countdown so that a retry never runs two timers.
        stopTimer()
        timerJob = presenterScope.launch {
            // Five ticks one second apart, so the answer screen appears after about five seconds.
            for (i in 5 downTo 1) {
                viewState.updatePrepareTimer(i.toString())
                delay(1000)
            }
            viewState.showTest()
            isPrepareTimerFinished = true
            playFirstNumber()
        }
    }

    fun showDescription() {
        viewState.showDescription()
    }

    fun showHeadsetConnected() {
        viewState.showHeadsetConnected()
    }

    fun isHeadsetConnected() = headsetConnectionStateMonitor.isHeadsetConnected()

    fun onNumberClicked(number: String) {
        // Compared as text, so currentNumber 4 only matches the string "4".
        if (currentNumber.toString() != number) {
            passedSoundsCount = 0
            viewState.showTestFailed()
            stopTextToSpeech()
            return
        }

        // Three correct presses in a row count 1, 2, 3 and reach success. A wrong press resets the
        // count to 0 and shows the failure screen.
        passedSoundsCount++
        if (passedSoundsCount >= 3) {
            stopTextToSpeech()
            setSuccess()
            return
        }
        playNextNumber()
    }

    private fun playFirstNumber() {
        // currentNumber is 0 until the first number is picked, so this runs once per preparation
        // and only after both the countdown and speech initialisation.
        if (currentNumber != 0 || !isPrepareTimerFinished || !isTextToSpeechInitialized) return
        playNextNumber()
    }

    private fun playNextNumber() {
        // Wraps around the list: with six numbers, index 5 becomes 0. Starting from 0 after
        // preparation, the first number spoken is numbers[1].
        currentNumberIndex = (currentNumberIndex + 1) % numbers.size
        currentNumber = numbers[currentNumberIndex]
        playCurrentNumber()
    }

    fun playCurrentNumber() {
        if (!isTextToSpeechInitialized) return

        // QUEUE_FLUSH drops any speech still pending, so repeated taps do not stack up.
        textToSpeech?.speak(
            context.getString(R.string.press_button_with_number, currentNumber),
            TextToSpeech.QUEUE_FLUSH,
            null,
            "",
        )
        Log.d(TAG, "Played: $currentNumber")
    }

    /**
     * Whole seconds since prepareTest, truncated, so 12,750 ms gives 12.
     */
    fun calculateTimeSpent(): Int = ((System.currentTimeMillis() - startTime) / 1000).toInt()

    internal fun stopTextToSpeech() {
        // Releases the engine, so playCurrentNumber does nothing until prepareTest creates a new
        // one.
        textToSpeech?.shutdown()
        textToSpeech = null
        isTextToSpeechInitialized = false
    }

    internal fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun onTestSkipped() {
        headsetConnectionStateMonitor.unregisterReceiver()
        tryTestCanFail(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
            true,
        )
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        headsetConnectionStateMonitor.unregisterReceiver()
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        headsetConnectionStateMonitor.unregisterReceiver()
        // Cancelling the scope stops any running countdown before speech is shut down.
        presenterScope.cancel()
        stopTextToSpeech()
    }
}
