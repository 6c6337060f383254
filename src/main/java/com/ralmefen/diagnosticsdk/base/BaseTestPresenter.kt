/*
 * Base presenter for hardware test screens: it records each test's outcome in the shared
 * QuestionsTestsManager, pushes a marketing event, and then advances the manager to the next test
 * after a short delay. The SDK, its context and the battery service are read at construction,
 * while battery readings and elapsed time come from subclasses as arguments. Rx subscriptions go
 * into a CompositeDisposable and delayed moves run in a main-thread coroutine scope, and onDestroy
 * tears both down.
 */
package com.ralmefen.diagnosticsdk.base

import android.content.Context
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.QuestionsTestsManager
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.utils.DiagnosticStepSkipEvent
import com.ralmefen.diagnosticsdk.utils.DiagnosticStepSuccessEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter

open class BaseTestPresenter<V: BaseTestView>: MvpPresenter<V>() {
    val sdk = DiagnosticSdk.sdkInstance
    val testsManager = QuestionsTestsManager.instance
    val context: Context = sdk.context
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The cast throws if the system returns no BatteryManager, so construction fails instead of
     * yielding null.
     */
    val batteryManager =
        ContextCompat.getSystemService(
            context,
            BatteryManager::class.java
        ) as BatteryManager

    /**
     * Not set here; subclasses store their own start time and starting battery level in these.
     */
    protected var timeStart = 0L
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)


    protected var levelOnStartBatteryTest: Int = 0

    /**
     * Read on each access, so it follows the manager's current test.
     */
    val test: HardwareTest
        get() = testsManager.getCurrentTest()

    // Keeps the disposable so it is cleared together with the presenter.
    fun Disposable.collect() {
        compositeDisposable.add(this)
    }

    /**
     * Both return the current battery charge as a percent from BATTERY_PROPERTY_CAPACITY; the
     * names only mark when a subclass samples it.
     */
    fun getLevelStartBattery(): Int {
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getLevelEndBattery(): Int {
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Cancelling the scope drops any pending delayed moveToNextTest, so a presenter destroyed
     * within 700 ms of a result does not advance the manager.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
        presenterScope.cancel()
    }

    private fun pushDiagnosticStepSuccessEvent(testName: String, batteryEnd: Int) {
        MarketingLogService.pushEvent(
            context,
            DiagnosticStepSuccessEvent(testName, batteryEnd)
        )
    }

    private fun pushDiagnosticStepSkipEvent(testName: String, batteryEnd: Int) {
        MarketingLogService.pushEvent(
            context,
            DiagnosticStepSkipEvent(testName, batteryEnd)
        )
    }

    /**
     * Pushes a success event named "battery" when isBattery is set, otherwise one under the
     * current test name if there is one, then stores a passed result and advances after
     * CHANGE_TEST_DELAY; for example setTestSuccess(80, 78, 12) stores a passed result with
     * battery 80 and 78 and 12 as timeSpent.
     */
    open fun setTestSuccess(
        batteryStart: Int,
        batteryEnd: Int,
        timeSpent: Int,
        isBattery: Boolean = false
    ) {
        val currentTestName = testsManager.getCurrentTestName()
        if (isBattery) {
            pushDiagnosticStepSuccessEvent("battery", batteryEnd)
        } else if (currentTestName != null) {
            pushDiagnosticStepSuccessEvent(currentTestName, batteryEnd)
        }
        testsManager.setCurrentTestSuccess(setResultForTest(batteryStart, batteryEnd, timeSpent, true))
        presenterScope.launch(Dispatchers.Main) {
            delay(CHANGE_TEST_DELAY)
            testsManager.moveToNextTest()
        }
    }

    /**
     * Advances after the same delay without recording any result.
     */
    open fun moveToNextTest() {
        presenterScope.launch(Dispatchers.Main) {
            delay(CHANGE_TEST_DELAY)
            testsManager.moveToNextTest()
        }
    }

    /**
     * Pushes a skip event under the current test name if there is one and stores a failed result,
     * then advances; with isSkipped true the move runs without the 700 ms delay, otherwise it
     * waits as in setTestSuccess.
     */
    open fun tryTestCanFail(
        batteryStart: Int,
        batteryEnd: Int,
        timeSpent: Int,
        isSkipped: Boolean = false
    ) {
        val currentTestName = testsManager.getCurrentTestName()
        if (currentTestName != null) {
            pushDiagnosticStepSkipEvent(currentTestName, batteryEnd)
        }
        testsManager.setCurrentTestFail(
            setResultForTest(
                batteryStart,
                batteryEnd,
                timeSpent,
                false
            )
        )
        presenterScope.launch(Dispatchers.Main) {
            if (!isSkipped) {
                delay(CHANGE_TEST_DELAY)
            }
            testsManager.moveToNextTest()
        }
    }

    /**
     * Takes the current test's id and name at call time, so it must run before moveToNextTest
     * changes the current test; the third argument is always false here.
     */
    private fun setResultForTest(
        batteryStart: Int,
        batteryEnd: Int,
        timeSpent: Int,
        isPassed: Boolean
    ): TestsResult {
        return TestsResult(
            test.id,
            isPassed,
            false,
            timeSpent,
            batteryStart,
            batteryEnd,
            test.name
        )
    }


    companion object {
        /**
         * Milliseconds between storing a result and moving to the next test.
         */
        private const val CHANGE_TEST_DELAY = 700L
    }
}
