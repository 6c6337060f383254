/*
 * Times the back-button test and reports its result together with battery levels. showTest saves
 * the starting battery level and time, then asks the view for the prompt. A back press or a skip
 * then reads the end level and the seconds that have passed.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import moxy.InjectViewState

@InjectViewState
class BackPresenter : BaseTestPresenter<BackView>() {

    private var startTime: Long = 0
    private var endTime: Long = 0

    private var levelStart = 0

    fun showTest(activity: DiagnosticMainActivity) {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        viewState.showPressBack()
    }

    fun onBackPressed(){
        setSuccess()
    }

    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // The result is in whole seconds and truncated, so 2500 ms gives 2.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun onTestSkipped() {
        tryTestCanFail(
            levelStart, getLevelEndBattery(),
            calculateTimeSpent(), true
        )
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(levelStart, getLevelEndBattery(), calculateTimeSpent())
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
