/*
 * Runs a speaker and microphone test. A three-second countdown leads into startTest, which builds
 * a ToneScanner, starts a countdown of the scanner's duration and scans on a background
 * dispatcher. The scanned percentage is checked against a threshold from FlagsmithShell. A pass
 * reports battery levels and elapsed time through setTestSuccess, and a fail shows a first-attempt
 * or second-attempt failure screen. Every coroutine runs in presenterScope, so onDestroy stops
 * them all by cancelling that scope. Call showTest before any outcome, because it records the
 * starting battery level and the start time.
 */
package com.ralmefen.diagnosticsdk.hardware.speaker_microphone

import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.hardware.headset.HeadsetConnectionStateMonitor
import com.ralmefen.diagnosticsdk.hardware.speaker_microphone.util.ToneScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class SpeakerMicrophonePresenter : BaseTestPresenter<SpeakerMicrophoneView>() {

    /**
     * Built lazily on first use because it needs context, and it forwards a headset connection
     * straight to the view.
     */
    private val headsetConnectionStateMonitor by lazy {
        object : HeadsetConnectionStateMonitor(context) {
            override fun onHeadsetConnected() {
                viewState.showHeadsetConnected()
            }
        }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the timers or the scan, and
     * Main.immediate lets view updates run at once when already on the main thread.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var levelStart = 0
    private var startTime = 0L

    private var toneScanner : ToneScanner? = null

    private var job : Job? = null

    private var preTestTimerJob: Job? = null

    private var testTimerJob: Job? = null

    fun startPreTestTimer() {
        stopPreTestTimer()
        
        preTestTimerJob = presenterScope.launch {
            // Shows 3, 2 and 1 one second apart, then hides the countdown and starts the test;
            // cancelling through stopPreTestTimer stops it before startTest runs.
            var seconds = 3
            while (seconds > 0) {
                viewState.updatePreTestTimer(seconds.toString())
                delay(1000)
                seconds--
            }
            viewState.hidePreTestTimer()
            startTest()
        }
    }

    fun stopPreTestTimer() {
        preTestTimerJob?.cancel()
        preTestTimerJob = null
        viewState.hidePreTestTimer()
    }

    fun showForbiddenAccess() {
        viewState.showForbiddenAccess()
    }

    fun showDescription() {
        viewState.showDescriptionLayout()
    }

    fun showHeadsetConnected() {
        viewState.showHeadsetConnected()
    }

    fun showTest() {
        headsetConnectionStateMonitor.registerReceiver()
        viewState.showTest()
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
    }

    /**
     * Whole seconds since showTest, truncated, so 2500 ms gives 2.
     */
    private fun calculateTimeSpent() = ((System.currentTimeMillis() - startTime) / 1000).toInt()

    fun onTestSkipped() {
        stopTest()
        headsetConnectionStateMonitor.unregisterReceiver()

        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    /**
     * Set on the first failure so later failures show the second-attempt screen; nothing in this
     * class resets it.
     */
    internal var isTestFailed = false

    private fun setSuccess() {
        stopTest()
        headsetConnectionStateMonitor.unregisterReceiver()

        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }
    override fun onDestroy() {
        super.onDestroy()
        presenterScope.cancel()
        stopTest()
        headsetConnectionStateMonitor.unregisterReceiver()
    }

    fun isHeadsetConnected(): Boolean {
        return headsetConnectionStateMonitor.isHeadsetConnected()
    }

    private fun startTest() {
        job?.cancel()
        stopTestTimer()
        toneScanner = ToneScanner()
        // The scan runs on Dispatchers.Default because it blocks, and view calls switch back to
        // Main with withContext.
        job = presenterScope.launch (Dispatchers.Default) {
            // Start test timer
            val durationSec = toneScanner?.durationSec ?: 0
            startTestTimer(durationSec)
            
            val detectedPercentage = toneScanner?.scan()
            
            // With maxMorseFailPercent at 20, a scan needs at least 80 to pass; a null result,
            // such as when the scanner was already cleared, counts as a failure.
            if (detectedPercentage != null && detectedPercentage >= (100 - FlagsmithShell.maxMorseFailPercent)) {
                withContext (Dispatchers.Main) {
                    setSuccess()
                }
            } else {
                withContext (Dispatchers.Main) {
                    if (!isTestFailed) {
                        viewState.showTestFailed()
                        isTestFailed = true
                    } else {
                        viewState.showTestFailedSecondAttempt()
                    }
                    // Runs on the main thread, since stopTest hides the pre-test timer view; the
                    // cancel inside it lands on the scanning job that is already finishing.
                    stopTest()
                    headsetConnectionStateMonitor.unregisterReceiver()
                }
            }
            
        }
    }
    
    private fun startTestTimer(durationSec: Int) {
        stopTestTimer()
        
        testTimerJob = presenterScope.launch {
            // A duration of 75 shows minutes 1 and seconds 15 through the test_timer string,
            // counts down to 1 and then hides the timer.
            for (i in durationSec downTo 1) {
                val minutes = i / 60
                val seconds = i % 60
                val timeString = context.getString(R.string.test_timer, minutes, seconds)
                viewState.updateTestTimer(timeString)
                delay(1000)
            }
            viewState.hideTestTimer()
        }
    }
    
    private fun stopTestTimer() {
        testTimerJob?.cancel()
        testTimerJob = null
        // Hiding is posted to Main because startTestTimer calls this from the Default-dispatched
        // scan coroutine.
        presenterScope.launch(Dispatchers.Main) {
            viewState.hideTestTimer()
        }
    }

    /**
     * Cancels the scan before releasing the scanner and clears it so the next startTest builds a
     * fresh one; repeated calls are harmless because each step skips null.
     */
    fun stopTest() {
        job?.cancel()
        job = null
        toneScanner?.release()
        toneScanner = null
        stopPreTestTimer()
        stopTestTimer()
    }

}
