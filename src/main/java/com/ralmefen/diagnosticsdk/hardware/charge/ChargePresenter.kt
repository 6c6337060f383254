/*
 * Runs the charging-port test by listening to battery-changed broadcasts. showTest registers the
 * receiver and records the starting battery level and time. Each broadcast switches the view
 * between its two steps and sets isCharge or isDischarge, and once both flags are set the test
 * passes. setTestFail, setSuccess and onDestroy each unregister the receiver only while
 * receiverRegistered is true, so it is never unregistered twice. setTestFail and setSuccess report
 * the start and end battery levels together with the elapsed seconds.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class ChargePresenter : BaseTestPresenter<ChargeTestView>() {
    private var isCharge = false
    private var isDischarge = false
    private var secondStep = false
    private var levelStart: Int = 0
    private var firstWasCharging = false
    private var startTime: Long = 0
    private var endTime: Long = 0

    fun showTest() {
        registerReceiver()
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
    }

    /**
     * Integer division drops the milliseconds, so 65,400 ms since showTest gives 65.
     */
    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        return ((endTime - startTime) / 1000).toInt()
    }


    private var receiverRegistered = false
    private val receiver = object : BroadcastReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once. The first step shown therefore matches whether a charger is already connected.
        override fun onReceive(context: Context, batteryStatus: Intent) {
            val isUsbCharge =
                batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB
            val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val isStatusCharge =
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            // -1 is only the fallback for a missing EXTRA_PLUGGED. An unplugged reading of 0 does
            // not reach this branch.
            if (batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == -1) {
                viewState.showTestFail()
            }
            // USB power counts through the plug type. Other chargers count only when the status is
            // charging or full.
            if (isUsbCharge || isStatusCharge) {
                viewState.showInsertCharge()
                isCharge = true
            }
            // Otherwise, with no USB plug and a status that is neither charging nor full, it counts
            // as unplugged and asks the user to plug in.
            else {
                viewState.showPluginCharger()
                isDischarge = true
            }
            // Both flags stay true once set, so the order does not matter. Starting unplugged sets
            // isDischarge, and plugging in later sets isCharge and passes. Repeated broadcasts of
            // the same state never pass.
            if (isCharge && isDischarge) {
                setSuccess()
            }
        }
    }

    fun setTestFail(isSkipTest: Boolean = false) {
        // Unregistering first means later broadcasts can no longer change the view after the
        // result is reported.
        if (receiverRegistered) {
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), isSkipTest)
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        if (receiverRegistered) {
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    private fun registerReceiver() {
        // The flag is set before registering so that any of the three unregister paths will
        // release the receiver.
        receiverRegistered = true
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        context.registerReceiver(receiver, ifilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Charge Presenter", "destroy")
        // Covers a presenter destroyed before either outcome was reached, so the receiver does not
        // outlive it.
        if (receiverRegistered) {
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }
}
