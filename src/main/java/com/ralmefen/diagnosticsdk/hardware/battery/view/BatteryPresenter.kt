/*
 * Drives the battery test screen. setTest subscribes to LoadBatteryManager.batteryStateEvent and
 * turns each state into a BatteryView call. startTest stores getLevelStartBattery() in levelStart
 * and starts the manager, and the skip and finish paths report results through tryTestCanFail or
 * setTestSuccess. The collection runs in presenterScope; it is restarted by each setTest, stopped
 * by stopTest and cancelled in onDestroy. BatteryLoader reads the charge level and charging status
 * from the sticky battery broadcast.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.util.Log

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import moxy.InjectViewState

@InjectViewState
class BatteryPresenter : BaseTestPresenter<BatteryView>() {

    private var currentTest: HardwareTest? = null
    private var levelStart = 0
    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope, and Main.immediate
     * runs work on the main thread; the scope lives until onDestroy.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Keeps the running collection so a later setTest or stopTest can cancel it instead of
     * stacking collectors.
     */
    private var mainJob: Job? = null

    fun setTest(test: HardwareTest?) {
        currentTest = test
        // Cancelling first means only one collector ever updates the view.
        mainJob?.cancel()
        mainJob = presenterScope.launch(Dispatchers.Main) {
            // collectLatest cancels the handling of a state still in progress when a newer one
            // arrives, so the view reflects only the latest state.
            LoadBatteryManager.batteryStateEvent.collectLatest { batteryState ->
                when (batteryState) {
                    is LoadBatteryManager.StateOfBattery.TestFinished -> {
                        Log.d("BatteryPresenter", "TestFinished")
                        setSuccess()
                    }

                    is LoadBatteryManager.StateOfBattery.TestIsStart -> {
                        // Integer division truncates: a finish time 90 500 ms after now gives 90,
                        // and a finish time already past gives a negative count.
                        val currentTime = System.currentTimeMillis()
                        // seconds left until the test ends
                        val difference = ((batteryState.timeFinishTest.time - currentTime) / 1000).toInt()
                        // When testsManager reports the tests completed, the view gets
                        // testNotCompleted; otherwise it gets showTestAndSkip, with the seconds
                        // left in both cases.
                        if (testsManager.isTestsCompleted()) {
                            withContext(Dispatchers.Main) { viewState.testNotCompleted(difference) }
                        } else {
                            withContext(Dispatchers.Main) { viewState.showTestAndSkip(difference) }
                        }
                    }

                    is LoadBatteryManager.StateOfBattery.ErrorState -> {
                        // Each error kind maps to its own screen; CANCELED and UNKNOWN_ERROR share
                        // the generic error, and any other value leaves the view unchanged.
                        when (batteryState.error) {
                            LoadBatteryManager.BatteryState.LOW_LEVEL -> {
                                withContext(Dispatchers.Main) { viewState.showLowBattery() }
                            }

                            LoadBatteryManager.BatteryState.CANCELED,
                            LoadBatteryManager.BatteryState.UNKNOWN_ERROR -> {
                                withContext(Dispatchers.Main) { viewState.showError() }
                            }

                            LoadBatteryManager.BatteryState.CHARGE_ON -> {
                                withContext(Dispatchers.Main) { viewState.showCharge() }
                            }

                            LoadBatteryManager.BatteryState.POWER_SAVE_MODE_ON -> {
                                withContext(Dispatchers.Main) { viewState.showPowerSaveModeError() }
                            }

                            else -> {}
                        }
                    }

                    // NotStarted is matched by equality rather than by type, so it must be a
                    // single object.
                    LoadBatteryManager.StateOfBattery.NotStarted -> {
                        withContext(Dispatchers.Main) { viewState.showDescription() }
                    }
                }
            }
        }
    }

    fun startTest(context: Context) {
        // levelStart is captured before the manager starts, so setTestFail has a starting level if
        // no result has been recorded.
        levelStart = getLevelStartBattery()
        LoadBatteryManager.init(context, currentTest)
    }

    fun pressSkipTest() {
        // The manager is told about the skip before the test is reported as skipped.
        LoadBatteryManager.pressedSkipButton()
        setTestFail(true)
    }

    private fun setTestFail(isSkipped: Boolean) {
        LoadBatteryManager.setBackground(true)
        val result = LoadBatteryManager.testResult
        if (result != null) {
            tryTestCanFail(
                result.batteryLevelOnStart,
                result.batteryLevelOnFinish,
                result.timeSpent,
                isSkipped
            )
        } else {
            // no recorded result yet: report the levels measured here with a fixed duration
            tryTestCanFail(
                levelStart,
                getLevelEndBattery(),
                100,
                isSkipped
            )
        }
    }

    /**
     * Reports success only when the manager holds a result; with a null testResult nothing is
     * shown or reported.
     */
    fun setSuccess() {
        val result = LoadBatteryManager.testResult
        if (result != null) {
            viewState.showTestSuccess()
            setTestSuccess(
                result.batteryLevelOnStart,
                result.batteryLevelOnFinish,
                result.timeSpent,
                true
            )
        }
    }

    /**
     * Stops only the state collection; presenterScope stays usable, so setTest can start it again.
     */
    fun stopTest() {
        mainJob?.cancel()
        mainJob = null
    }

    object BatteryLoader {
        /**
         * A null receiver makes registerReceiver return the sticky ACTION_BATTERY_CHANGED intent
         * without registering anything. The level is scaled to a percentage: level 45 on scale 50
         * gives 45*100/50.0 = 90.
         */
        fun getBatteryLevel(context: Context): Int {
            val batteryIntent = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            return batteryIntent?.let { intent ->
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                if (level == -1 || scale == -1) {
                    -1 // Возвращаем значение по умолчанию, если данные недоступны
                } else {
                    (level * 100 / scale.toFloat()).toInt()
                }
            } ?: -1 // Возвращаем значение по умолчанию, если данные недоступны

        }
        fun isCharging(context: Context): Boolean {
            val batteryIntent = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            return batteryIntent?.let { intent ->
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                // A full status also counts as charging.
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            } ?: false // Возвращаем значение по умолчанию, если данные недоступны
        }
    }

    private fun isPowerSaveMode(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    @SuppressLint("CheckResult")
    private fun checkParams(context: Context) {
        if (BatteryLoader.isCharging(context)) {
            viewState.showCharge()
        }
        else if (isPowerSaveMode(context)) {
            viewState.showPowerSaveModeError()
        }
        else if (BatteryLoader.getBatteryLevel(context) < 30) {
            viewState.showLowBattery()
        }
        else {
            viewState.showDescription()
        }
    }

    /**
     * Cancelling presenterScope after the base cleanup ends any collector still running, so no
     * view calls arrive after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenterScope.cancel()
    }
}
