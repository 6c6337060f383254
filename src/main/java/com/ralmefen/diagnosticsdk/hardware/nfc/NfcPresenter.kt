/*
 * Runs the NFC hardware check within the diagnostic test flow and reports its outcome with battery
 * levels and elapsed seconds. showTest must be called first. It records the start battery level
 * and time, then takes one of two paths. Without NFC it reports no support and advances after one
 * second. Otherwise it registers a broadcast receiver, fetches the adapter and checks whether NFC
 * is on. If NFC is off, the view shows it as not enabled, and the receiver re-runs checkEnable
 * when the adapter reports STATE_ON. An enabled adapter yields success after a three-second delay.
 * successIsSet and receiverRegister are shared flags that limit success reporting and receiver
 * unregistering to once each.
 */
package com.ralmefen.diagnosticsdk.hardware.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.util.Log

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import moxy.InjectViewState

@InjectViewState
class NfcPresenter : BaseTestPresenter<NfcTestView>() {

    private val TAG = javaClass.simpleName

    /**
     * True only between intentRegister and unregisterNfcReceiver. Android throws if an
     * unregistered receiver is unregistered, so this flag turns repeated unregister calls into
     * no-ops.
     */
    private var receiverRegister: Boolean = false
    private var startTime = 0L
    private var endTime = 0L
    private lateinit var manager: NfcManager
    private lateinit var adapter: NfcAdapter
    private val packageManager: PackageManager by lazy { context.packageManager }
    /**
     * Reading this before showTest assigns it throws, since Delegates.notNull has no default
     * value.
     */
    private var haveDevice: Boolean by Delegates.notNull()
    /**
     * Blocks a second success report, for example when two STATE_ON broadcasts each start a
     * three-second timer. It is reset only in onDestroy.
     */
    private var successIsSet: Boolean = false
    private var levelStart = 0

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        haveDevice = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
        if (haveDevice) {
            intentRegister()
            setAdapter()
            checkEnable()
        } else {
            viewState.notSupport()
            // Without NFC the test advances after one second and never reaches setSuccess or
            // setTestFail in this class.
            val dis = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    testsManager.moveToNextTest()
                }
            dis.collect()
        }
    }

    private fun checkEnable() {
        if (adapter.isEnabled) {
            viewState.showNfcEnabled()
            val dis = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.showTestSuccess()
                    setSuccess()
                }
            dis.collect()
        } else viewState.showNfcNotEnabled()
    }

    fun unregisterNfcReceiver() {
        if (receiverRegister) {
            context.unregisterReceiver(receiver)
            receiverRegister = false
        }
    }

    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds, so 4,500 ms elapsed returns 4. endTime is
        // overwritten on every call.
        return (((endTime - startTime) / 1000).toInt())
    }

    fun setTestFail(isSkipped: Boolean = false) {
        unregisterNfcReceiver()
        // Battery level and time spent are measured at the moment of failure.
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), isSkipped)
    }

    fun setSuccess() {
        if (!successIsSet) {
            successIsSet = true
            unregisterNfcReceiver()
            setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
        }
    }

    private fun setAdapter() {
        manager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        adapter = manager.defaultAdapter
    }

    // слушатель включения-выключения nfc
    private fun intentRegister() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        context.registerReceiver(receiver, intentFilter)
        receiverRegister = true
    }

    /**
     * Declared as a property, so the same instance exists from construction and is used for both
     * registering and unregistering.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                // -999 means the intent carried no adapter state
                when (intent.getIntExtra(
                    NfcAdapter.EXTRA_ADAPTER_STATE,
                    -999
                )) {
                    NfcAdapter.STATE_OFF -> {
                        Log.e(TAG, "nfc STATE_OFF")
                        viewState.showNfcNotEnabled()
                    }
                    // Turning-on and turning-off transitions match no branch and are ignored.
                    // STATE_ON re-runs the enabled check, which starts the success timer.
                    NfcAdapter.STATE_ON -> {
                        Log.e(TAG, "nfc STATE_ON")
                        checkEnable()
                    }
                    -999 -> {
                        viewState.showTestFail()
                        // setTestFail unregisters again, which does nothing because
                        // receiverRegister is already false.
                        unregisterNfcReceiver()
                        setTestFail()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the guard so a later run of this presenter can report success again.
        successIsSet = false
    }
}
