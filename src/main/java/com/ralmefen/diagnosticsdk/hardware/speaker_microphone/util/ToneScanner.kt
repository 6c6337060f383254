package com.ralmefen.diagnosticsdk.hardware.speaker_microphone.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Plays a random sequence of short tones through the speaker while recording the microphone, and
 * reports the share (0..100) of tones heard, each found with the Goertzel algorithm in the slot
 * where it was played (allowing for output/input latency).
 */
class ToneScanner {

    /**
     * Chosen once per instance, so every scan on the same object plays the same sequence. A
     * frequency may repeat.
     */
    private val tones: List<Int> = List(TONE_COUNT) { FREQUENCIES.random() }

    /**
     * How long a scan takes, in whole seconds (lead-in, all tone slots and the latency margin).
     */
    val durationSec: Int =
        ((LEAD_IN_MS + TONE_COUNT * SLOT_MS + MAX_LATENCY_MS + 999) / 1000).toInt()

    private var audioTrack: AudioTrack? = null
    private var audioRecord: AudioRecord? = null

    /**
     * Returns the percentage of tones detected, or null when the speaker or microphone could not
     * be opened or the scan was released before it finished.
     */
    @SuppressLint("MissingPermission")
    suspend fun scan(): Int? = withContext(Dispatchers.IO) {
        // 500 + 10 × 500 + 500 ms = 6000 ms, or 264600 samples. The trailing 500 ms lets a late
        // last tone still be found.
        val totalSamples = msToSamples(LEAD_IN_MS + TONE_COUNT * SLOT_MS + MAX_LATENCY_MS)
        val minBuffer = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        // The buffer holds at least four 20 ms frames: 882 samples × 2 bytes × 4 = 7056 bytes.
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minBuffer, FRAME_SAMPLES * 2 * 4)
        )
        // Stored before the state check, so release() frees the recorder even when it failed to
        // initialise.
        audioRecord = record
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            release()
            return@withContext null
        }
        val signal = buildSignal()
        @Suppress("DEPRECATION")
        val track = AudioTrack(
            AudioManager.STREAM_MUSIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            signal.size * 2,
            AudioTrack.MODE_STATIC
        )
        audioTrack = track
        // A MODE_STATIC track reports STATE_NO_STATIC_DATA until its data is written, so the state
        // is checked only after write. The signal is 242550 samples, 485100 bytes.
        track.write(signal, 0, signal.size)
        if (track.state != AudioTrack.STATE_INITIALIZED) {
            release()
            return@withContext null
        }

        val recorded = ShortArray(totalSamples)
        // Recording starts first, so the whole played sequence falls inside the recording.
        record.startRecording()
        track.play()
        var offset = 0
        while (offset < totalSamples) {
            // Cancellation, or a release() call from elsewhere (which nulls audioRecord), ends the
            // scan with null.
            if (!coroutineContext.isActive || audioRecord == null) return@withContext null
            // A read may return fewer samples than asked for, so offset advances by the count
            // actually read.
            val read = record.read(recorded, offset, minOf(FRAME_SAMPLES, totalSamples - offset))
            if (read < 0) {
                release()
                return@withContext null
            }
            offset += read
        }
        release()
        detectedPercent(recorded)
    }

    /**
     * Stops and frees the speaker and the microphone; safe to call more than once.
     */
    fun release() {
        // stop() is called only on a playing track or a recording recorder. Nulling the fields
        // makes later calls do nothing.
        audioTrack?.let {
            if (it.playState == AudioTrack.PLAYSTATE_PLAYING) it.stop()
            it.release()
        }
        audioTrack = null
        audioRecord?.let {
            if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) it.stop()
            it.release()
        }
        audioRecord = null
    }

    private fun buildSignal(): ShortArray {
        // Untouched samples stay zero. That leaves 500 ms of silence first and 200 ms after each
        // 300 ms tone.
        val signal = ShortArray(msToSamples(LEAD_IN_MS + TONE_COUNT * SLOT_MS))
        val toneSamples = msToSamples(TONE_MS)
        tones.forEachIndexed { index, frequency ->
            val start = msToSamples(LEAD_IN_MS + index * SLOT_MS)
            for (i in 0 until toneSamples) {
                // The peak is 0.8 × 32767 ≈ 26214, within Short range. Each tone starts at phase
                // zero.
                signal[start + i] =
                    (sin(2 * PI * frequency * i / SAMPLE_RATE) * AMPLITUDE).toInt().toShort()
            }
        }
        return signal
    }

    /**
     * A tone counts as heard when, in some frame between its start and its start plus the latency
     * margin, its frequency is loud enough and clearly louder than every other tone frequency.
     */
    private fun detectedPercent(recorded: ShortArray): Int {
        val maxShift = msToSamples(MAX_LATENCY_MS)
        // Half-frame steps of 441 samples (10 ms) give 51 positions, from shift 0 to 22050.
        val step = FRAME_SAMPLES / 2
        var detected = 0
        tones.forEachIndexed { index, frequency ->
            val toneStart = msToSamples(LEAD_IN_MS + index * SLOT_MS)
            var shift = 0
            while (shift <= maxShift) {
                val frameStart = toneStart + shift
                // A frame that would run past the end of the recording is not checked.
                if (frameStart + FRAME_SAMPLES > recorded.size) break
                val power = goertzel(recorded, frameStart, frequency)
                // The tone's power must be at least four times that of every other frequency.
                val othersLouder = FREQUENCIES.any {
                    it != frequency && goertzel(recorded, frameStart, it) * DOMINANCE > power
                }
                if (power > MIN_POWER && !othersLouder) {
                    detected++
                    break
                }
                shift += step
            }
        }
        // Integer division: 7 of 10 tones gives 70.
        return detected * 100 / TONE_COUNT
    }

    /**
     * Power of one frequency in FRAME_SAMPLES samples, normalised to the frame length.
     */
    private fun goertzel(samples: ShortArray, start: Int, frequency: Int): Double {
        // For 1000 Hz at 44100 Hz this is 2·cos(0.1425) ≈ 1.980.
        val coefficient = 2 * cos(2 * PI * frequency / SAMPLE_RATE)
        var previous = 0.0
        var beforePrevious = 0.0
        for (i in start until start + FRAME_SAMPLES) {
            // Scales each sample to about −1..1, so power does not depend on the 16-bit range.
            val current = samples[i] / 32768.0 + coefficient * previous - beforePrevious
            beforePrevious = previous
            previous = current
        }
        val power = previous * previous + beforePrevious * beforePrevious -
            coefficient * previous * beforePrevious
        // A recorded sine of amplitude A gives about A²/4, so an amplitude of 0.8 gives about
        // 0.16.
        return power / (FRAME_SAMPLES.toDouble() * FRAME_SAMPLES)
    }

    /**
     * Multiplied as Long before dividing, so large values do not overflow. 500 ms gives 22050.
     */
    private fun msToSamples(ms: Long): Int = (ms * SAMPLE_RATE / 1000).toInt()

    companion object {
        private const val SAMPLE_RATE = 44100
        private val FREQUENCIES = listOf(1000, 1500, 2000, 2500)
        private const val TONE_COUNT = 10
        private const val TONE_MS = 300L
        private const val SLOT_MS = 500L
        private const val LEAD_IN_MS = 500L
        private const val MAX_LATENCY_MS = 500L
        // 20 ms frames: 882 samples, long enough to tell 500 Hz apart.
        private const val FRAME_SAMPLES = 882
        private const val AMPLITUDE = 0.8 * Short.MAX_VALUE
        // A tone of about 1% of full scale gives ~2.5e-5; room noise stays far below.
        private const val MIN_POWER = 1e-6
        private const val DOMINANCE = 4.0
    }
}
