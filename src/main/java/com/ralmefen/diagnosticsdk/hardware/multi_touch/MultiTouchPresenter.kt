/*
 * Times one multi-touch run. showTest records the starting battery level and the start time.
 * onTestSkipped or setSuccess then hand these to BaseTestPresenter, together with the ending
 * battery level and the elapsed seconds.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class MultiTouchPresenter : BaseTestPresenter<MultiTouchView>() {
    private var levelStart = 0
    private var startTime: Long = 0

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showTest()
    }

    fun onTestSkipped() {
        tryTestCanFail(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
            true
        )
    }

    fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent()
        )
    }

    /**
     * Whole seconds, truncated: 2,900 ms gives 2.
     */
    private fun calculateTimeSpent(): Int = ((System.currentTimeMillis() - startTime) / 1000).toInt()
}
