/*
 * Runs a timed battery drain test driven by battery status events passed to processEvent. That
 * method starts the test when conditions allow, restarts it once on the first drop in level, and
 * cancels it on low level, unknown error, power saving, charging or the app staying in the
 * background. start launches a timer coroutine that reports success after TEST_TIME, and
 * startWorkload keeps a fixed thread pool busy with CalculatorLehmer work while the timer is
 * active. setResult records the outcome at most once, each recorded outcome is emitted on
 * batteryStateEvent, and stop tears down the timer, workers and pool.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.service

import android.util.Log
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

internal class WorkloadTest(
    val testId: String,
    val batteryStateEvent: MutableStateFlow<LoadBatteryManager.StateOfBattery>
) {
    private var jobTimer: Job? = null
    private var jobActivityStop: Job? = null

    /**
     * Until start runs, each event re-captures the start level and time, so the baseline comes
     * from the last event before the test begins.
     */
    private var isStart: Boolean = false
    /**
     * Limits the restart on the first level drop to once per instance.
     */
    private var isRestarted: Boolean = false
    /**
     * Set only through setResult while still null, so whichever of finish or cancel comes first
     * wins.
     */
    var result: TestsResult? = null
        private set
    private var timeStart: Long = 0
    private var startBatteryLevel: Int = 0
    private var currentBatteryLevel: Int = 0

    private var workloadScope: CoroutineScope? = null
    private var pool: CoroutineDispatcher? = null

    private val TEST_TIME = 100*1000 // время тестирования в миллисекундах

    /**
     * The error is emitted from a new Default-dispatcher coroutine so this method does not
     * suspend; stop runs without waiting for that emit.
     */
    fun cancel(reason: LoadBatteryManager.BatteryState) {
        if (setResult(false)) {
            CoroutineScope(Dispatchers.Default).launch {
                batteryStateEvent.emit(
                    LoadBatteryManager.StateOfBattery.ErrorState(reason)
                )
            }
            stop()
        }

    }

    private var lastLevelSeen: Int? = null
    private var decreasesCount = 0

    @Synchronized
    fun processEvent(batteryStatus: BatteryStatus) {
        Log.e("Load battery manager log status", batteryStatus.toString())
        // On the first event after a reset the baseline equals the current level, so no decrease
        // is counted.
        if (lastLevelSeen == null) lastLevelSeen = batteryStatus.level

        val isDecreased = batteryStatus.level < (lastLevelSeen ?: batteryStatus.level)

        if (isDecreased) {
            decreasesCount++
        }
        lastLevelSeen = batteryStatus.level

        currentBatteryLevel = batteryStatus.level

        // Example: levels 80, 80, 79. The 79 event is the first decrease, so the timer and workers
        // are torn down and the test starts again with 79 as its start level; later drops do not
        // restart it.
        if (isDecreased && decreasesCount == 1 && isRestarted == false) {
            stop()
            isRestarted = true
            isStart = false
            startBatteryLevel = batteryStatus.level
            start()
        } else {

            if (!isStart) {
                startBatteryLevel = batteryStatus.level
                timeStart = System.currentTimeMillis()
            }
            // Only the first matching condition sets the cancel reason, and start runs only if
            // none match and userSkip is false.
            if (batteryStatus.isBatteryLowLevel(isStart)) {
                cancel(LoadBatteryManager.BatteryState.LOW_LEVEL)
            } else if (batteryStatus.isUnknownError) {
                cancel(LoadBatteryManager.BatteryState.UNKNOWN_ERROR)
            } else if (batteryStatus.isPowerSaveModeEnabled) {
                cancel(LoadBatteryManager.BatteryState.POWER_SAVE_MODE_ON)
            } else if (batteryStatus.isCharging) {
                cancel(LoadBatteryManager.BatteryState.CHARGE_ON)
            } else if (!isStart) {
                if (!LoadBatteryManager.userSkip)
                    start()
            }

            // приложение на переднем плане или нет
                if (batteryStatus.isActivityStart) {
                    jobActivityStop?.cancel()
                    jobActivityStop = null
                } else {
                    // At most one countdown runs at a time; if the activity returns within 7
                    // seconds it is cancelled, otherwise the test ends with ACTIVITY_STOP.
                    if (jobActivityStop == null) {
                        jobActivityStop = CoroutineScope(Dispatchers.Default).launch {
                            Log.e("WorkLoadTest", "старт отмены ждем 7 секунд")
                            delay(7*1000)
                            Log.e("WorkLoadTest", "отмена нагрузки после 7 секунд")
                            // The recorded time counts from the test start.
                            cancel(LoadBatteryManager.BatteryState.ACTIVITY_STOP)
                        }
                    }
                }
        }
    }

    /**
     * If a result is already set, the restarted run still loads the CPU, but its finish or cancel
     * records and emits nothing.
     */
    fun restart() {
        stop()
        start()
    }

    @Synchronized
    private fun stop() {
        jobTimer?.cancel()
        workloadScope?.cancel()
        // Cancelling the scope ends the workers; only closing the pool releases its threads.
        (pool as? java.io.Closeable)?.close()

        jobTimer = null
        workloadScope = null
        pool = null
    }

    private suspend fun finished() {
        if (setResult(true)) {
            Log.e("WorkLoad test", "send test finished")
            batteryStateEvent.emit(LoadBatteryManager.StateOfBattery.TestFinished)
            stop()
        }
    }

    /**
     * Returns true only on the first call, so the caller emits and stops once. timeSpent is in
     * whole seconds: 100500 ms gives 100.
     */
    private fun setResult(isSuccess: Boolean): Boolean {
        if (result != null) {
            return false
        }
        val timeFinish = System.currentTimeMillis()
        result = TestsResult(
            testId = testId,
            isPassed = isSuccess,
            timeSpent = ((timeFinish - timeStart) / 1000).toInt(),
            batteryLevelOnStart = startBatteryLevel,
            batteryLevelOnFinish = currentBatteryLevel
        )
        Log.e("WorkLoadTest", result.toString())
        decreasesCount = 0
        lastLevelSeen = null
        return true
    }

    private fun start() {
        isStart = true

        // timeStart is taken again after a 100 ms delay, replacing the value from processEvent;
        // finishTime, TEST_TIME later, is sent in TestIsStart.
        jobTimer = CoroutineScope(Dispatchers.Default).launch {
            delay(100)
            timeStart = System.currentTimeMillis()
            val finishTime = (System.currentTimeMillis()) + TEST_TIME

            Log.e("work load test ", "emit test is start")
            batteryStateEvent.emit(
                LoadBatteryManager.StateOfBattery.TestIsStart(
                    Date(finishTime)
                )
            )

            // Polls once a second, so success can be reported up to a second after finishTime.
            while (System.currentTimeMillis() < finishTime) {
                if (!isActive) {
                    cancel(LoadBatteryManager.BatteryState.CANCELED)
                    return@launch
                } else {
                    delay(1000)
                }
            }
            finished()

        }
        startWorkload()
    }

    private fun startWorkload() {
        // Leaves two cores free, with a minimum of one: 8 cores give 6 threads, 2 cores give 1.
        val CPU_THREADS = Math.max(Runtime.getRuntime().availableProcessors() - 2, 1)
        pool = newFixedThreadPoolContext(CPU_THREADS, "workLoad")
        workloadScope = CoroutineScope(pool!!)

        // The range is inclusive, so CPU_THREADS + 1 workers share the pool, each looping until
        // the timer job ends or the scope is cancelled.
        for (i in 0..CPU_THREADS) {
            workloadScope?.launch {
                while (jobTimer?.isActive == true && isActive) {
                    CalculatorLehmer().calculateLehmer()
                }
            }
        }
    }


}
