/*
 * Runs the GSM test: it reads the SIM operator name, reports success three seconds later when one
 * is present, or asks the view for the no-SIM screen otherwise. Battery level and wall-clock time
 * are taken at start and passed with the end values to the base presenter when the test succeeds
 * or is skipped, alongside marketing log events.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.SimTestDoneEvent
import com.ralmefen.diagnosticsdk.utils.SimTestSkipEvent
import com.ralmefen.diagnosticsdk.utils.SimTestStartEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class GsmPresenter : BaseTestPresenter<GsmView>() {

    private val TAG = javaClass.simpleName
    /**
     * Set by each showTest call, so a rerun restarts both the battery reading and the timer.
     */
    private var levelStart: Int = 0
    private var startTime: Long = 0
    private var endTime: Long = 0

    private lateinit var telephoneManager: TelephonyManager

    private fun prepareTelephoneManager() {
        telephoneManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        // Must run before simOperatorName is read, because the manager is lateinit and fetched
        // from the context here.
        prepareTelephoneManager()
        viewState.showGsmView()
        MarketingLogService.pushEvent(context, SimTestStartEvent())

        val simOperator = telephoneManager.simOperatorName
        // An empty operator name counts as no SIM; no timer starts then.
        if (simOperator.isNotEmpty()) {
            (
                Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewState.showTestSuccess()
                        setSuccess()
                    }
            ).collect()
        } else {
            viewState.showNoSim()
        }
    }

    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Whole seconds, rounded down: 4,900 ms elapsed gives 4.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        MarketingLogService.pushEvent(context, SimTestSkipEvent())
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    private fun setSuccess() {
        MarketingLogService.pushEvent(context, SimTestDoneEvent())
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    private fun checkSupportESim(): Boolean {
        var isESupport = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cardId = telephoneManager.cardIdForDefaultEuicc

            if (cardId == TelephonyManager.UNSUPPORTED_CARD_ID) {
                Log.e(TAG, "eSim not supported")
            } else {
                isESupport = true
            }
        }
        return isESupport
    }
}
