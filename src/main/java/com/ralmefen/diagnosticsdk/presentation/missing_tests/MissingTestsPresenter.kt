/*
 * Presenter for the missing-tests screen that routes the user's two choices into the shared
 * testsManager.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager
import moxy.InjectViewState

@InjectViewState
class MissingTestsPresenter : BaseTestPresenter<MissingTestsView>() {

    fun showStartTest() {
        viewState.showStartTest()
    }

    /**
     * While the battery load test runs, the active tests are dropped and the battery test is
     * shown. Otherwise the battery test is discarded and the finish callback fires.
     */
    fun pressedMissingTest() {
        if (LoadBatteryManager.isInProgress) {
            testsManager.clearActiveTests()
            testsManager.showBatteryTest()
        } else {
            testsManager.discardBatteryTest(context)
            testsManager.testActions?.onAllTestsFinished()
        }
    }

    fun goToTests() {
        // Clears the skip flag before advancing to the next test.
        LoadBatteryManager.userSkip = false
        testsManager.moveToNextTest()
    }
}
