package com.ralmefen.diagnosticsdk.hardware.acceleration

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
internal class AccelPresenter : BaseTestPresenter<AccelView>() {

    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Written by the sensor callback and read by the polling loop; it holds radians in azimuth,
     * pitch, roll order.
     */
    private val gyroOrientation = FloatArray(DEGREES_COUNT)

    /**
     * Filled by the polling loop on a background thread while the main thread reads it and the view
     * draws it, so it is a concurrent set.
     */
    private val successIndexes: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    private var linesCount = 0
    private var startTime = 0L
    private var levelStart = 0
    private var isSuccess = false
    private var gyroscopeJob: Job? = null

    private val sensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR)
                gyroFunction(event)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    fun showTest() {
        viewState.showStartState()

        linesCount = calculateLinesCount()
        successIndexes.clear()

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            sensorEventListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_UI
        )
        // Cancels any earlier polling job so a repeat call doesn't leave two loops marking the
        // same set.
        stopListeningGyroscope()
        // Polls on a fixed 16 ms frame instead of per sensor event, so progress updates keep a
        // steady rate.
        gyroscopeJob = presenterScope.launch(Dispatchers.Default) {
            delay(INITIAL_DELAY_MS)
            while (isActive) {
                delay(FRAME_DELAY_MS)
                setResultOfGyroscope()
            }
        }

        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
    }

    private fun gyroFunction(event: SensorEvent) {
        val matrixR = FloatArray(MATRIX_SIZE)
        SensorManager.getRotationMatrixFromVector(matrixR, event.values)
        val matrixRemapped = FloatArray(MATRIX_SIZE)
        // Remapping X/Z measures pitch and roll for a device held upright rather than lying flat.
        SensorManager.remapCoordinateSystem(
            matrixR,
            SensorManager.AXIS_X,
            SensorManager.AXIS_Z,
            matrixRemapped
        )

        SensorManager.getOrientation(matrixRemapped, gyroOrientation)
    }

    private fun setResultOfGyroscope() {
        val degrees = FloatArray(DEGREES_COUNT)
        for (i in 0 until DEGREES_COUNT) {
            degrees[i] = Math.toDegrees((gyroOrientation[i]).toDouble()).toFloat()
        }
        val pitch = calculatePitch(degrees[1])
        val roll = calculateRoll(degrees[2])

        if (pitch > VERTICAL_GAZE_THRESHOLD) {
            // Roll is mapped onto the ring of lines; with 600 lines and roll 90 degrees this gives
            // index 150, and indexes 145 to 155 are then marked.
            var roundingRoll = ((roll / FULL_CIRCLE_DEGREES) * linesCount).roundToInt()
            val range = (roundingRoll - MARKING_RANGE..roundingRoll + MARKING_RANGE)
            for (index in range) {
                // Wrap the index around the circle of line indicators
                roundingRoll = (index % linesCount + linesCount) % linesCount
                successIndexes.add(roundingRoll)
            }
        }

        // Set updates run on the polling thread, so the view receives the live set and not a copy.
        presenterScope.launch(Dispatchers.Main.immediate) {
            // The isNotEmpty check stops a zero line count from counting as an instant success.
            if (successIndexes.size == linesCount && successIndexes.isNotEmpty()) {
                setSuccess()
            }
            viewState.updateGyroProgress(linesCount, pitch, roll, successIndexes)
        }
    }


    /**
     * Yields 1 at 90 degrees of pitch and drops to 0 when pitch falls to 67.5 degrees or below;
     * the clamp keeps the angle from going under zero.
     */
    private fun calculatePitch(x: Float) = cos(Math.toRadians((MAX_VERTICAL_ANGLE - (MAX_VERTICAL_ANGLE - abs(x)) * PITCH_SCALING_FACTOR).coerceAtLeast(0.0))).toFloat()

    /**
     * Kotlin's % keeps the sign of y, so the result lies between 0 and 360 for roll in the
     * sensor's -180 to 180 range.
     */
    private fun calculateRoll(y: Float) = MAX_ROLL_ANGLE - (y % FULL_CIRCLE_DEGREES)

    private fun calculateLinesCount() : Int {
        val displayMetrics = context.resources.displayMetrics
        val radius = (displayMetrics.widthPixels / RADIUS_MULTIPLIER)
        val circumference = radius * TWO_PI
        // With a width of 1080 px and density 3, the radius is 540, the circumference about 3393,
        // and 3393 / 12 rounds to 283 lines.
        return (circumference / (displayMetrics.density * LINE_SPACING_DP)).roundToInt()
    }

    /**
     * Whole seconds since showTest; integer division drops the remainder.
     */
    private fun calculateTimeSpent() = ((System.currentTimeMillis() - startTime) / 1000).toInt()

    fun onTestSkipped() {
        // Skipping unregisters the sensor but leaves the polling job running.
        unregisterSensorListener()
        tryTestCanFail(
            levelStart, getLevelEndBattery(), calculateTimeSpent(), true
        )
    }

    private fun setSuccess() {
        // Several queued main-thread updates can each see a full set; this guard lets success be
        // reported only once.
        if (isSuccess)
            return
        isSuccess = true
        stopListeningGyroscope()
        unregisterSensorListener()
        viewState.showTestSuccess()
        setTestSuccess(
            levelStart, getLevelEndBattery(), calculateTimeSpent()
        )
    }

    fun stopListeningGyroscope() {
        gyroscopeJob?.cancel()
        gyroscopeJob = null
    }

    fun unregisterSensorListener() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorEventListener)
    }

    /**
     * Cancelling the scope also stops the polling job and any pending view updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterSensorListener()
        presenterScope.cancel()
    }
}

/** Spacing between line indicators, in dp. */
private const val LINE_SPACING_DP = 4

/** Number of angles returned by sensor orientation (azimuth, pitch, roll). */
private const val DEGREES_COUNT = 3

/** Size of a 4x4 rotation matrix used to convert device orientation sensor data. */
private const val MATRIX_SIZE = 16

/** Initial delay before starting to poll the device orientation. */
private const val INITIAL_DELAY_MS = 100L

/** Vertical angle, in degrees, used to compute the pitch factor. */
private const val MAX_VERTICAL_ANGLE = 90f

/** Offset, in degrees, applied to the raw roll angle. */
private const val MAX_ROLL_ANGLE = 180f

/** Pitch factor above which line indicators get marked. */
private const val VERTICAL_GAZE_THRESHOLD = 0.8

/** Vertical angle multiplier for progress indicator. */
private const val PITCH_SCALING_FACTOR = 4.0

/** Degrees in a full circle. */
private const val FULL_CIRCLE_DEGREES = 360f

/** Number of neighbouring indicators marked on each side of the current one. */
private const val MARKING_RANGE = 5

/** Divisor to convert screen width pixels to circular sensor gauge radius. */
private const val RADIUS_MULTIPLIER = 2f

/** Interval between orientation polls and UI updates. */
private const val FRAME_DELAY_MS = 16L

/** Mathematical constant two pi. Used to calculate line indicator circumference. */
private const val TWO_PI = 2 * PI
