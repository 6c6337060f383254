/*
 * Runs a battery workload test while the device is unplugged and not in power-save mode, and
 * publishes the test's progress through a StateFlow. Battery intents come either from the
 * registered receiver or from a one-off sticky read in initBatteryStatus. Each intent becomes a
 * BatteryStatus snapshot, which is stored in currentBatteryStatus and forwarded to the current
 * WorkloadTest. Connecting or disconnecting power, or toggling power-save mode, cancels the
 * running workload; disconnecting power or leaving power-save restarts it unless the user skipped.
 * A test id from init must exist before startWorkload does anything, and clear drops that id and
 * the skip flag. All state lives in shared fields that are written from coroutines launched on
 * Dispatchers.Default.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings

import com.ralmefen.diagnosticsdk.registerReceiverCompat
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object LoadBatteryManager {
    /**
     * Set by pressedSkipButton and reset only by clear; while true it blocks restarts and makes
     * hasBatteryError return false.
     */
    var userSkip = false
    internal var isPowerSaveModeEnabled = false
    private var powerManager: PowerManager? = null
    private var batteryReceiverRegistered = false
    var inBackground = false
    /**
     * Handed to each new WorkloadTest in startWorkload so the workload can publish states;
     * resetState forces it back to NotStarted.
     */
    internal val _batteryStateEvent: MutableStateFlow<StateOfBattery> =
        MutableStateFlow(StateOfBattery.NotStarted)
    val batteryStateEvent: StateFlow<StateOfBattery> = _batteryStateEvent.asStateFlow()
    /**
     * Resolved on first use, which happens in registerBatteryBroadcast or isPowerSaveMode.
     */
    internal val powerSaveConfig: PowerSaveConfig by lazy { PowerSaveConfig.getByManufacturer() }
    internal var workloadTest: WorkloadTest? = null
    internal var currentBatteryStatus: BatteryStatus? = null
    /**
     * Written only while null, so repeated init calls keep the first id until clear nulls it.
     */
    internal var batteryTestId: String? = null

    fun init(context: Context, test: HardwareTest?) {
        CoroutineScope(Dispatchers.Default).launch {
            // A null test leaves the id null, so startWorkload will return early and no workload
            // is created.
            if (batteryTestId == null) {
                _batteryStateEvent.emit(StateOfBattery.NotStarted)
                batteryTestId = test?.id
            }
            isPowerSaveModeEnabled = isPowerSaveMode(context)
            // No workload: start one. A finished workload that failed: restart it. A passed
            // workload, or one still running with a null result, is left alone.
            when {
                workloadTest == null -> {
                    initBatteryStatus(context)
                    startWorkload()
                }

                workloadTest?.result != null -> {
                    if (workloadTest?.result?.isPassed == false) {
                        initBatteryStatus(context)
                        startWorkload()
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    internal fun initBatteryStatus(context: Context) {
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without keeping any registration.
        val batteryStatus: Intent? =
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        batteryStatus?.let { updateBatteryStatus(batteryStatus) }
    }

    /**
     * False until a battery intent has produced a snapshot, and false when that snapshot reports
     * BATTERY_STATUS_UNKNOWN.
     */
    val isStartable: Boolean
        get() = currentBatteryStatus != null && !(currentBatteryStatus!!.isUnknownError)

    val isComplete: Boolean
        get() = workloadTest?.result?.isPassed == true

    /**
     * Running means a workload exists whose result has not been set yet.
     */
    val isInProgress: Boolean
        get() = workloadTest != null && workloadTest?.result == null

    fun discard() {
        workloadTest?.cancel(BatteryState.UNKNOWN_ERROR)
    }

    /**
     * True only if the user has not skipped, the test has not passed, and the device is charging
     * or in power-save mode. For example, a device charging with no result yields true.
     */
    fun hasBatteryError(): Boolean {
        val result = !userSkip && testResult?.isPassed != true
                && ((currentBatteryStatus?.isCharging == true) || isPowerSaveModeEnabled)

        return result
    }

    fun pressedSkipButton() {
        userSkip = true
    }

    /**
     * Rebuilds the snapshot with only isActivityStart changed so the workload sees the visibility
     * change; it does nothing until a snapshot exists.
     */
    fun processActivityState(state: ActivityState) {
        CoroutineScope(Dispatchers.Default).launch {
            currentBatteryStatus?.let {
                when (state) {
                    ActivityState.START -> {
                        val batteryStatus = BatteryStatus(
                            level = it.level,
                            isCharging = it.isCharging,
                            isUnknownError = it.isUnknownError,
                            isActivityStart = true,
                            isPowerSaveModeEnabled = isPowerSaveModeEnabled
                        )
                        currentBatteryStatus = batteryStatus
                        (workloadTest)?.processEvent(batteryStatus)
                        // Returning to the foreground after a failed run starts a fresh run.
                        if (workloadTest?.result?.isPassed == false) {
                            startWorkload()
                        }
                    }

                    ActivityState.STOP -> {
                        val batteryStatus = BatteryStatus(
                            level = it.level,
                            isCharging = it.isCharging,
                            isUnknownError = it.isUnknownError,
                            isActivityStart = false,
                            isPowerSaveModeEnabled = isPowerSaveModeEnabled
                        )
                        currentBatteryStatus = batteryStatus
                        workloadTest?.processEvent(batteryStatus)
                    }
                }
            }
        }
    }

    val testResult: TestsResult?
        get() = workloadTest?.result

    internal fun startWorkload() {
        if (batteryTestId == null) {
            return
        }

        // A passed run is kept; a running or failed run is cancelled and replaced.
        if(true == workloadTest?.result?.isPassed){
            return
        }

        workloadTest?.cancel(BatteryState.CANCELED)
        workloadTest = null

        workloadTest = WorkloadTest(
            batteryTestId!!,
            _batteryStateEvent
        )
        // Seeds the new run with the latest snapshot so it need not wait for the next broadcast.
        currentBatteryStatus?.let { workloadTest!!.processEvent(it) }
    }

    fun unregisterBatteryBroadcast(context: Context) {
        if (batteryReceiverRegistered) {
            batteryReceiverRegistered = false
            context.unregisterReceiver(batteryReceiver)
        }
        // With no snapshot, isStartable is false and processActivityState does nothing until a new
        // battery intent arrives.
        currentBatteryStatus = null
    }

    fun registerBatteryBroadcast(context: Context) {
        // unregisterBatteryBroadcast checks this flag, so a second unregister call skips
        // unregisterReceiver.
        batteryReceiverRegistered = true
        // powerManager is assigned only here, so with the DEFAULT config isPowerSaveMode reports
        // false before registration.
        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        context.registerReceiverCompat(batteryReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            // A manufacturer-specific action, from PowerSaveConfig, that signals power-save mode
            // changes.
            addAction(powerSaveConfig.intentAction)
        })
    }

    fun clear() {
        userSkip = false
        batteryTestId = null
        workloadTest?.cancel(BatteryState.CANCELED)
        workloadTest = null
    }

    fun resetState() {
        _batteryStateEvent.value = StateOfBattery.NotStarted
    }

    fun setBackground(inBackground: Boolean) {
        this.inBackground = inBackground
    }

    internal fun updateBatteryStatus(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Integer percentage that truncates toward zero. For example, level 37 with scale 200
        // gives 18.
        val batteryPct = level * 100 / scale

        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery still counts as charging, because the status is reported while plugged
        // in.
        val isCharging =
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val isUnknownError = status == BatteryManager.BATTERY_STATUS_UNKNOWN
        // Keeps the previous visibility flag; with no earlier snapshot the activity is assumed to
        // be started.
        val activityStart = currentBatteryStatus?.isActivityStart ?: true
        currentBatteryStatus = BatteryStatus(
            level = batteryPct,
            isCharging = isCharging,
            isUnknownError = isUnknownError,
            isActivityStart = activityStart,
            isPowerSaveModeEnabled = isPowerSaveModeEnabled
        )
        workloadTest?.processEvent(currentBatteryStatus!!)
    }


    @Suppress("RESTRICTED_API")
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CoroutineScope(Dispatchers.Default).launch {
                val action = intent.action
                when {
                    // Drops the snapshot taken while charging and cancels any run, then restarts
                    // unless the user skipped. The new run gets no seed until the next
                    // ACTION_BATTERY_CHANGED.
                    action == Intent.ACTION_POWER_DISCONNECTED -> {
                        currentBatteryStatus = null
                        workloadTest?.cancel(BatteryState.CHARGE_ON)
                        if (!userSkip) {
                            startWorkload()
                        }
                    }

                    // Cancels without restarting; a new run starts only after power is
                    // disconnected again.
                    action == Intent.ACTION_POWER_CONNECTED -> {
                        currentBatteryStatus = null
                        workloadTest?.cancel(BatteryState.CHARGE_ON)
                    }

                    action == Intent.ACTION_BATTERY_CHANGED -> {
                        updateBatteryStatus(intent)
                    }

                    // Cancels before reading the new mode, then restarts only when the mode has
                    // just turned off.
                    action == powerSaveConfig.intentAction -> {
                        workloadTest?.cancel(BatteryState.POWER_SAVE_MODE_ON)

                        isPowerSaveModeEnabled = isPowerSaveMode(context)
                        currentBatteryStatus =
                            currentBatteryStatus?.copy(isPowerSaveModeEnabled = isPowerSaveModeEnabled)
                        if (!userSkip && !isPowerSaveModeEnabled) {
                            startWorkload()
                        }

                    }
                }
            }
        }
    }

    /**
     * DEFAULT reads PowerManager. Other configs compare the integer Settings.System value at the
     * config's key with its mode value, and a read that throws counts as off.
     */
    internal fun isPowerSaveMode(context: Context): Boolean {
        return when (powerSaveConfig) {
            PowerSaveConfig.DEFAULT -> powerManager?.isPowerSaveMode ?: false
            else -> try {
                val currentMode = Settings.System.getInt(
                    context.contentResolver,
                    powerSaveConfig.settingKey
                )

                currentMode == powerSaveConfig.mode
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * TestIsStart carries the time at which the running workload is expected to finish.
     */
    sealed class StateOfBattery {
        object TestFinished : StateOfBattery()
        data class ErrorState(val error: BatteryState) : StateOfBattery()
        data class TestIsStart(val timeFinishTest: Date) : StateOfBattery()
        object NotStarted : StateOfBattery()
    }


    /**
     * Reasons passed to WorkloadTest.cancel and carried by ErrorState.
     */
    enum class BatteryState {
        CHARGE_ON, LOW_LEVEL, UNKNOWN_ERROR, CANCELED, SAVE_MODE_ON, ACTIVITY_START, ACTIVITY_STOP,POWER_SAVE_MODE_ON
    }

    /**
     * Visibility events passed to processActivityState.
     */
    enum class ActivityState {
        START, STOP
    }
}
