/*
 * Measures the average brightness of camera frames and passes it to registered listeners at most
 * once per FRAME_THRESHOLD. analyze keeps a short deque of arrival times, updates framesPerSecond
 * from it, and averages the first image plane's bytes as unsigned 0–255 values.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

class LuminosityAnalyzer : ImageAnalysis.Analyzer {

    private var lastAnalyzedTimestamp = 0L
    var framesPerSecond: Double = -1.0
        private set

    private val frameRateWindow = 8
    private val frameTimestamps = ArrayDeque<Long>(5)
    private val listeners = mutableListOf<(luma: Double) -> Unit>()

    fun addListener(listener: (luma: Double) -> Unit) = listeners.add(listener)

    /**
     * Rewinds first so that the whole buffer is copied, whatever position an earlier read left it
     * at.
     */
    private fun ByteBuffer.toByteArray(): ByteArray {
        rewind()
        val data = ByteArray(remaining())
        get(data)
        return data
    }

    override fun analyze(image: ImageProxy) {
        if (listeners.isEmpty()) {
            return
        }

        frameTimestamps.addFirst(System.currentTimeMillis())

        // Keeps at most frameRateWindow - 1 timestamps, newest first: adding an eighth drops the
        // oldest, leaving seven.
        while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeAt(
            frameTimestamps.lastIndex
        )
        val timestampFirst = frameTimestamps.first()
        val timestampLast = frameTimestamps.last()

        framesPerSecond = 1.0 / ((timestampFirst - timestampLast / frameTimestamps.size.toDouble()) * 1000.0)

        if (frameTimestamps.first() - lastAnalyzedTimestamp >= FRAME_THRESHOLD) {
            val buffer = image.planes[0].buffer
            val data = buffer.toByteArray()
            val pixels = data.map { it.toInt() and 0xFF }
            val luma = pixels.average()
            listeners.forEach { it(luma) }

            lastAnalyzedTimestamp = frameTimestamps.first()
        }
        image.close()
    }
}
