/*
 * Passes the home-button test when the system reports that its dialogs closed because of the home
 * key. showTest records the starting battery level and time, shows the prompt and registers the
 * receiver. A home-key broadcast then calls setSuccess, which reports once with the battery levels
 * and the seconds spent. Skipping reports through tryTestCanFail instead, and onDestroy blocks any
 * further success and unregisters the receiver.
 */
package com.ralmefen.diagnosticsdk.hardware.homebutton

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class HomePresenter : BaseTestPresenter<HomeView>() {

    private var levelStart: Int = 0
    /**
     * Guards setSuccess so repeated home presses report only once. onDestroy also sets it, so
     * nothing is reported after destruction.
     */
    private var isSuccess: Boolean = false
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    // Passes the test once the system closes its dialogs because the home key was pressed
    private val receiver = object : BroadcastReceiver() {

        // The intent extra that holds the reason the dialogs were closed.
        private val SYSTEM_DIALOG_REASON_KEY: String = "reason"

        private val SYSTEM_DIALOG_REASON_HOME_KEY: String = "homekey"


        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // The reason extra tells the home key apart from other causes such as the recent-apps
            // key. Any other or missing reason is ignored.
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null) {
                    if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                        setSuccess()
                    }
                }
            }
        }

    }

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showPressHome()
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU), a runtime receiver must state whether it is exported.
            // RECEIVER_NOT_EXPORTED still receives system broadcasts such as this one.
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }
    }

    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Whole seconds since showTest, truncated, so 2,999 ms gives 2. Each call also overwrites
        // endTime.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        // The final true flag marks the report as a skip; the battery levels and time are taken
        // the same way as in setSuccess.
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    fun setSuccess() {
        if (!isSuccess) {
            isSuccess = true
            viewState.showTestSuccess()
            setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isSuccess = true
        context.unregisterReceiver(receiver)
    }

}
