/*
 * Times one back camera test run and reports its result. startTest records the starting level and
 * time, then setSuccess or onTestSkipped passes both, with the elapsed seconds, to the base class
 * reporting calls, so startTest must run first.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class BackCameraPresenter : BaseTestPresenter<BackCameraView>() {

    private var levelStart = 0
    private var startTime = 0L
    private var endTime = 0L

    fun startTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
    }

    fun onTestSkipped() {
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    fun setSuccess() {
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    fun showMainLayout() = viewState.showMainLayout()

    fun showForbiddenAccessCamera() = viewState.showForbiddenAccessCamera()

    /**
     * Stores the end time and returns whole elapsed seconds, truncated: 2999 ms gives 2.
     */
    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        return ((endTime - startTime) / 1000).toInt()
    }
}
