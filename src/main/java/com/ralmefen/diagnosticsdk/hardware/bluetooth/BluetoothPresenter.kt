/*
 * Runs the Bluetooth diagnostic test. It records the starting battery level and time, listens for
 * adapter state broadcasts, and passes the test one to three seconds after it finds the adapter
 * switched on. While the adapter is off, the view shows the not-enabled screen and the receiver
 * waits for STATE_ON. An ERROR state schedules a failure after three seconds. unregisterReceiver
 * sets isStopTest, so any timer still pending after that reports nothing. showTest must run before
 * anything that reads bluetoothAdapter.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class BluetoothPresenter : BaseTestPresenter<BluetoothView>() {

    private val TAG = this.javaClass.simpleName

    /**
     * Both are epoch milliseconds. They are used only to report the test duration in whole
     * seconds.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var levelStart: Int = 0

    /**
     * This is true only while the receiver is registered. It stops a second unregister call, which
     * Android rejects for an unregistered receiver.
     */
    private var registerReceiver = false
    /**
     * Once this is true, every pending timer callback skips reporting a result.
     */
    private var isStopTest = false

    /**
     * This is assigned in showTest. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private val bluetoothManager: BluetoothManager by lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }


    fun showTest() {
        levelStart = getLevelStartBattery()
        bluetoothAdapter = bluetoothManager.adapter
        // The receiver is registered before the adapter is checked, so a state change that happens
        // just after the check still reaches the presenter.
        registerReceiver()
        checkBluetoothOn()
        startTime = System.currentTimeMillis()
        isStopTest = false
    }

    fun showBluetoothAccessDenied() {
        viewState.showBluetoothAccessDenied()
    }

    /**
     * The flag is passed through unchanged. It defaults to false, which counts as a real failure.
     */
    fun setTestFail(isSkipped: Boolean = false) {
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), isSkipped)
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    /**
     * Returns 1, 2 or 3, used as a delay in seconds.
     */
    private fun randomNumber(): Long {
        return listOf(1, 2, 3).shuffled()[0].toLong()
    }

    /**
     * An adapter that is already on leads to success after the random delay. Otherwise the outcome
     * is left to the broadcast receiver.
     */
    private fun checkBluetoothOn() {
        if (bluetoothAdapter.isEnabled) {
            viewState.showScanning()
            Observable
                    .timer(randomNumber(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (!isStopTest) {
                            unregisterReceiver()
                            setSuccess()
                        }
                    }
                    .collect()
        } else {
            viewState.showBluetoothNotEnabled()
        }
    }

    /**
     * This also overwrites endTime. For example, a start of 10000 and an end of 12999 give 2999 /
     * 1000 = 2, because the division truncates.
     */
    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        return ((endTime - startTime) / 1000).toInt()
    }

    private fun registerReceiver() {
        var intentFilter: IntentFilter
        registerReceiver = true
        intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(receiver, intentFilter)
    }

    /**
     * Setting isStopTest here ends the test, so both a success and a failure path stop every other
     * pending timer.
     */
    fun unregisterReceiver() {
        if (registerReceiver) {
            context.unregisterReceiver(receiver)
            registerReceiver = false
            isStopTest = true
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // ERROR is also the fallback when EXTRA_STATE is missing, so such a broadcast
                    // takes the failure path.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    if (state == BluetoothAdapter.ERROR) {
                        Observable
                                .timer(3, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    if (!isStopTest) {
                                        unregisterReceiver()
                                        setTestFail()
                                    }
                                }
                                .collect()
                    }
                    if (state == BluetoothAdapter.STATE_OFF) {
                        Log.e(TAG, "turn off bluetooth")
                        viewState.showBluetoothNotEnabled()
                    }
                    // Each STATE_ON broadcast starts its own timer. The first timer to fire
                    // unregisters the receiver and sets isStopTest, so the later ones do nothing.
                    if (state == BluetoothAdapter.STATE_ON) {
                        Log.e(TAG, "turn on bluetooth")
                        viewState.showScanning()
                        Observable
                                .timer(randomNumber(), TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    if (!isStopTest) {
                                        unregisterReceiver()
                                        setSuccess()
                                    }
                                }
                                .collect()
                    }
                }
            }
        }
    }

    /**
     * Unregistering here also marks the test stopped, so timers that fire after destruction report
     * nothing.
     */
    override fun onDestroy() {
        unregisterReceiver()
        super.onDestroy()
    }
}
