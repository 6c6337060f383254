package com.ralmefen.diagnosticsdk.hardware.battery.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import moxy.InjectViewState
import moxy.MvpPresenter

private const val TAG = "BatteryPresenter"

@InjectViewState
class BatteryPresenter : MvpPresenter<BatteryView>() {
    private var hardwareTest: HardwareTest? = null

    fun startTest(context: Context) {
        // The timer screen is shown before the checks, so a failing check replaces it at once.
        viewState.testNotCompleted(60)
        checkParams(context)
        // Each tick reports one second less than tick, so the screen never shows the starting 60
        // again.
        timer(60, 60) { tick ->
            viewState.testNotCompleted(tick - 1)
        }
    }

    fun moveToNextTest() {
        hardwareTest?.let {
            viewState.moveToNextTest(it)
        }
    }

    object BatteryLoader {
        fun getBatteryLevel(context: Context): Int {
            // Registering a null receiver for the sticky battery broadcast returns its last intent
            // without subscribing.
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
                // A full battery counts as charging, so a charger still connected at 100% also
                // blocks the test.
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
        // The order sets priority: charging, then power save, then a charge below 30%. A level of
        // -1 also counts as low.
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

    fun stopTest() {
        // Ends the test at once and moves on, whatever time is left.
        viewState.showTestAndSkip(60)
    }

    fun setTest(test: HardwareTest?) {
        hardwareTest = test
    }

    fun pressSkipTest() {
        viewState.testNotCompleted(60)
        timer(60,60) { tick ->
            viewState.testNotCompleted(tick - 1)
        }
        // The skip screen follows the countdown screen immediately and moves on at once.
        viewState.showTestAndSkip(60)
    }

}
