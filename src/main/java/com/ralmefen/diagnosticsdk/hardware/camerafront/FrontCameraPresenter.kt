/*
 * Times one front camera test run. startTest stores the start level and time, and setTestSuccess
 * or onTestSkipped passes them, with the elapsed seconds, to the base class reporting calls.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class FrontCameraPresenter : BaseTestPresenter<FrontCameraView>() {

    private var levelStart = 0
    private var startTime = 0L
    private var endTime = 0L

    fun startTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
    }

    /**
     * This no-argument overload calls the base class's three-argument setTestSuccess, so startTest
     * must run first.
     */
    fun setTestSuccess() {
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    fun onTestSkipped() {
        tryTestCanFail(levelStart, getLevelEndBattery(), calculateTimeSpent(), true)
    }

    fun showPreviewFrontCamera() = viewState.showPreviewFrontCamera()

    fun showForbiddenAccessCamera() = viewState.showForbiddenAccessCamera()

    fun showTestFail() = viewState.showTestFail()

    /**
     * Updates endTime on each call and returns whole seconds since startTest, for example 1500 ms
     * gives 1.
     */
    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        return ((endTime - startTime) / 1000).toInt()
    }
}
