/*
 * Times the touchscreen test and passes its outcome, with the battery levels at start and end, to
 * the base presenter. showTest must run first, because it stores the start battery level and start
 * time that every later report uses.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState

@InjectViewState
class TouchscreenPresenter : BaseTestPresenter<TouchscreenView>() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var levelStart: Int = 0
    private var startTime: Long = 0
    private var endTime: Long = 0


    fun showTest() {
        this.levelStart = getLevelStartBattery()
        this.startTime = System.currentTimeMillis()
        viewState.showTest()
    }

    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Whole seconds since showTest, rounded down: 12,999 ms gives 12.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        tryTestCanFail(
            levelStart, getLevelEndBattery(),
            calculateTimeSpent(),
            true
        )
    }

    fun setSuccess() {
        // The view is told first, and then the result is recorded with the battery levels and the
        // time spent.
        viewState.showTestSuccess()
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent()
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
