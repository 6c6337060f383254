/*
 * Runs the power-button test. showTest records the battery level and the start time, shows the
 * screen, and listens for screen-on, screen-off and unlock broadcasts. An unlock reports success
 * through setTestSuccess, and a skip reports through tryTestCanFail with its last flag set. Both
 * outcomes report the whole seconds elapsed since the latest showTest. isReceiverRegistered lets
 * onDestroy unregister only while a registration is still open.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class PowerButtonPresenter : BaseTestPresenter<PowerButtonView>() {

    private var levelStart = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var wasScreenOn = true
    private var isReceiverRegistered = false

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showView()
        registerReceiver()
    }

    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Integer division drops the remainder: a start at 1000 ms and an end at 3999 ms give 2
        // seconds.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    // Tracks screen on/off; unlocking the device after that completes the test.
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> wasScreenOn = false
                Intent.ACTION_SCREEN_ON -> wasScreenOn = true
                Intent.ACTION_USER_PRESENT -> {
                    viewState.showTestSuccess()
                    unregisterReceiver()
                    setSuccess()
                }
            }
        }
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    private fun registerReceiver() {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // The receiver field holds a single object, so every registration uses the same instance
        // that unregisterReceiver later removes.
        context.registerReceiver(receiver, filter)
        isReceiverRegistered = true
    }

    fun unregisterReceiver(){
        context.unregisterReceiver(receiver)
        isReceiverRegistered = false
    }

    override fun onDestroy() {
        if (isReceiverRegistered) {
            unregisterReceiver()
        }
        super.onDestroy()
    }
}
