/*
 * Runs the accounts test. showTest records the starting battery level and time, shows the
 * searching screen, waits three seconds off the main thread, then on the main thread counts device
 * accounts, records success and shows the count. setTestFail instead records the run through
 * tryTestCanFail, with the same battery and time values.
 */
package com.ralmefen.diagnosticsdk.hardware.accounts

import android.accounts.AccountManager
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class AccountsPresenter: BaseTestPresenter<AccountsView>() {

    private var levelStart: Int = 0
    private var endTime: Long = 0
    private var startTime: Long = 0

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showSearching()
        // The timer runs on a new thread, and observeOn brings the subscriber back to the main
        // thread, where viewState is touched.
        val time = Observable.timer(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = time.subscribe{
            val accountManager = AccountManager.get(context)
            val accounts = accountManager.accounts
            setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
            viewState.showAccounts(accounts.size)
        }
        disposable.collect()
    }

    /**
     * Also stamps endTime. Seconds are truncated, so 3400 ms gives 3.
     */
    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        return ((endTime - startTime)/1000).toInt()
    }

    fun setTestFail() {
        tryTestCanFail(levelStart, getLevelEndBattery(),calculateTimeSpent())
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(),calculateTimeSpent())
    }

}
