/*
 * Runs the volume-button test as a three-step state machine. showTest records the starting battery
 * level and time and asks for volume up; a volume-up call then moves to the down step; a
 * volume-down call ends the test with success. Skipping and finishing both read the ending battery
 * level and the elapsed seconds and pass them to BaseTestPresenter's reporting.
 */
package com.ralmefen.diagnosticsdk.hardware.volume

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import moxy.InjectViewState

@InjectViewState
class VolumePresenter : BaseTestPresenter<VolumeView>() {

    private var startTime: Long = 0
    private var endTime: Long = 0
    private var levelStart: Int = 0

    private var currentStep = VolumeStep.Up

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showVolumeUp()
    }

    /**
     * calculate the time spent on the passage of the test
     *
     * @return the number of seconds spent on the passage of the test
     */
    fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        val timeSpent = endTime - startTime
        // Integer division drops the remainder, so 2,999 ms counts as 2 seconds.
        return (timeSpent / 1000).toInt()
    }

    fun onTestSkipped() {
        val levelEnd = getLevelEndBattery()
        val timeSpend = calculateTimeSpent()
        tryTestCanFail(levelStart, levelEnd, timeSpend, true)
    }

    fun setSuccess() {
        val levelEnd = getLevelEndBattery()
        val timeSpend = calculateTimeSpent()
        setTestSuccess(levelStart, levelEnd, timeSpend)
    }

    fun onVolumeUp() {
        // Presses out of order are ignored, for example volume down during the Up step, and so are
        // repeats after the step has moved on.
        if (currentStep != VolumeStep.Up) return
        currentStep = VolumeStep.Down
        viewState.showVolumeDown()
    }

    fun onVolumeDown() {
        if (currentStep != VolumeStep.Down) return
        currentStep = VolumeStep.Finished
        viewState.showTestSuccess()
        setSuccess()
    }

    enum class VolumeStep {
        Up, Down, Finished
    }
}
