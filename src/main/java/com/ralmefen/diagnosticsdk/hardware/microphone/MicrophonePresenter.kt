/*
 * Runs the microphone test. showTest watches for headsets, shows the screen, notes the battery
 * level and time, and starts recording. startRecord opens the microphone and reads it on an IO
 * coroutine: the test passes when several reads in a row are loud and fails when the time runs
 * out. The result comes back on the main thread, which frees the microphone before reporting.
 * audioRecord and recordJob are the shared state, and stopRecord clears both; the skip, headset,
 * result and destroy paths all go through it.
 */
package com.ralmefen.diagnosticsdk.hardware.microphone

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.hardware.headset.HeadsetConnectionStateMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import kotlin.math.abs

private const val TAG = "MicrophonePresenter"

@InjectViewState
class MicrophonePresenter : BaseTestPresenter<MicrophoneView>() {

    /**
     * SupervisorJob keeps a failed child from cancelling the scope. Main.immediate runs work
     * already on the main thread without redispatching it. The scope is cancelled in onDestroy.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A headset arriving mid-test aborts it: recording stops before the error screen appears.
     */
    private val headsetConnectionStateMonitor by lazy {
        // Created lazily on first access. Every later call uses the same monitor, so register and
        // unregister work on one instance.
        object : HeadsetConnectionStateMonitor(context) {
            override fun onHeadsetConnected() {
                // Stopping first cancels the reading job, so no pass or fail result follows the
                // headset screen.
                stopRecord()
                viewState.showHeadsetConnected()
            }
        }
    }

    /**
     * Non-null only between a successful initialisation and the next stopRecord.
     */
    private var audioRecord: AudioRecord? = null
    private var recordJob: Job? = null
    private var levelStart: Int = 0
    private var startTime: Long = 0L

    /**
     * Shows the test screen and records until the level stays above MIN_AMPLITUDE for
     * LOUD_READS_TO_PASS reads in a row, or RECORD_TIME_MS passes without that.
     */
    fun showTest() {
        headsetConnectionStateMonitor.registerReceiver()
        viewState.showTest()
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        startRecord()
    }

    @SuppressLint("MissingPermission")
    private fun startRecord() {
        // Any earlier recording is released first so two never hold the microphone.
        stopRecord()
        // At 44,100 Hz, SAMPLE_RATE / 10 * 2 = 8,820 bytes, a tenth of a second of 16-bit mono. A
        // smaller device minimum, or a negative error code, is raised to that floor.
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(SAMPLE_RATE / 10 * 2)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        // A record that failed to initialise is released at once, and the test fails without
        // starting a reading job.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            viewState.showTestFail()
            return
        }
        audioRecord = record
        record.startRecording()
        recordJob = presenterScope.launch(Dispatchers.IO) {
            // bufferSize is in bytes and each sample takes two, so 8,820 bytes give 4,410 samples,
            // about 0.1 s per read.
            val buffer = ShortArray(bufferSize / 2)
            val recordStart = System.currentTimeMillis()
            var loudReads = 0
            var passed = false
            // Loops until a pass, the 10-second limit or cancellation. The time is checked only
            // between reads, so one blocking read can run past the limit.
            while (isActive && System.currentTimeMillis() - recordStart < RECORD_TIME_MS) {
                val read = record.read(buffer, 0, buffer.size)
                // Zero or a negative error code carries no samples; it is skipped and leaves the
                // loud-read count unchanged.
                if (read <= 0) continue
                var maxAmplitude = 0
                for (i in 0 until read) {
                    // This takes the peak absolute sample of the read. As an Int, Short.MIN_VALUE
                    // becomes 32,768 without overflowing.
                    maxAmplitude = maxOf(maxAmplitude, abs(buffer[i].toInt()))
                }
                // Single clicks are not enough: the sound must last several reads in a row.
                loudReads = if (maxAmplitude >= MIN_AMPLITUDE) loudReads + 1 else 0
                // With the 8,820-byte floor, three loud reads in a row mean about 0.3 s of sound
                // at or above MIN_AMPLITUDE.
                if (loudReads >= LOUD_READS_TO_PASS) {
                    passed = true
                    break
                }
            }
            // A job cancelled by stopRecord or onDestroy reports nothing.
            if (!isActive) return@launch
            withContext(Dispatchers.Main) {
                // stopRecord touches presenter fields, so it runs on the main thread. It cancels
                // this same job, but nothing below suspends, so the result is still reported.
                stopRecord()
                if (passed) {
                    setSuccess()
                } else {
                    viewState.showTestFail()
                }
            }
        }
    }

    /**
     * Stops the reading job and frees the microphone; safe to call when nothing is recording.
     */
    fun stopRecord() {
        recordJob?.cancel()
        recordJob = null
        audioRecord?.let {
            // stop is called only while recording; release frees the microphone in either case.
            if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) it.stop()
            it.release()
        }
        audioRecord = null
    }

    fun showForbiddenAccess() {
        viewState.showForbiddenAccess()
    }

    fun showHeadsetConnected() {
        viewState.showHeadsetConnected()
    }

    fun isHeadsetConnected(): Boolean {
        return headsetConnectionStateMonitor.isHeadsetConnected()
    }

    /**
     * Whole seconds since showTest, truncated.
     */
    private fun calculateTimeSpent() = ((System.currentTimeMillis() - startTime) / 1000).toInt()

    fun onTestSkipped() {
        // Recording and the headset watch stop before reporting, so neither a late headset nor a
        // late result can follow the skip.
        stopRecord()
        headsetConnectionStateMonitor.unregisterReceiver()
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    private fun setSuccess() {
        // Unregistered before reporting, so a headset plugged in afterwards cannot replace the
        // success screen.
        headsetConnectionStateMonitor.unregisterReceiver()
        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope prevents any result from being posted; stopRecord then frees the
        // microphone.
        presenterScope.cancel()
        stopRecord()
        headsetConnectionStateMonitor.unregisterReceiver()
    }

    companion object {
        private const val SAMPLE_RATE = 44100
        /**
         * Upper limit for one recording attempt before the test fails.
         */
        private const val RECORD_TIME_MS = 10_000L
        // About 6% of full scale: a voice or a tap near the phone, above room noise.
        private const val MIN_AMPLITUDE = 2000
        /**
         * Number of consecutive reads at or above MIN_AMPLITUDE needed to pass.
         */
        private const val LOUD_READS_TO_PASS = 3
    }
}
