/*
 * Runs a queue of hardware tests one at a time and reports progress to a registered TestsActions
 * listener. initTests must be called first: it sorts the tests, restores saved results and queues
 * the tests that have no result yet. Every result passes through setResultTest, which sets the
 * test's status and stores or replaces its TestsResult. Once the queue empties, moveToNextTest
 * uses those statuses to build a retry round. The battery test is tracked by id and index and
 * moved to the front of the queue according to LoadBatteryManager's shared state.
 */
package com.ralmefen.diagnosticsdk

import android.content.Context
import android.util.Log

import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.entity.TestStatus
import com.ralmefen.diagnosticsdk.entity.TestType
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager

class QuestionsTestsManager {

    companion object {
        private var current: QuestionsTestsManager? = null

        val instance: QuestionsTestsManager
            @JvmName("instance") get() = getInstance()

        /**
         * Creates the manager on first use and returns that same object on every later call, so
         * state set by initTests is shared by all callers.
         */
        fun getInstance(): QuestionsTestsManager {
            if (current == null) current = QuestionsTestsManager()

            return current!!
        }
    }

    var testIsOver: Boolean = false

    /**
     * While this is null, moveToNextTest and showBatteryTest still change state but notify no one.
     */
    var testActions : QuestionsTestsManager.TestsActions? = null

    @JvmName("assignTestActions")
    fun setTestActions(actions: QuestionsTestsManager.TestsActions) {
        testActions = actions
    }

    private var _currentTest: HardwareTest? = null
    /**
     * Throws if neither moveToNextTest nor showBatteryTest has picked a test yet.
     */
    fun getCurrentTest(): HardwareTest = _currentTest!!

    private var estimatePlanSeconds: Long = 0

    private var batteryTestId = ""

    private var batteryIndex = -1

    /**
     * One-based position in tests of the last test shown; it is zero after initTests and after the
     * failed-test summary.
     */
    private var index = 0
    val tests : MutableList<HardwareTest> = mutableListOf()
    private val testsResults : MutableList<TestsResult> = mutableListOf()
    val testResults : List<TestsResult>
        get() = testsResults

    private var activeTests : MutableList<HardwareTest> = mutableListOf()

    val testNumber : Int
        get() = index

    fun initTests(inComeTests: List<HardwareTest>, savedTestResults :List<TestsResult>?, estimateTime: Long, context: Context ) {

        testIsOver = false

        this.estimatePlanSeconds = estimateTime

        tests.clear()

        if (activeTests.isNotEmpty()) activeTests.clear()

        LoadBatteryManager.clear()
        LoadBatteryManager.unregisterBatteryBroadcast(context)


        // Sorting by type serial number fixes the run order, and the battery index found below
        // refers to this sorted list.
        tests.addAll(inComeTests.sortedBy { it.type.serialNumber })
        testsResults.clear()
        savedTestResults?.let { resultsSaved ->
            resultsSaved.forEach { res ->
                setResultTest(res)
            }
        }
        // Only tests without a restored result are queued; a restored failure is picked up later
        // by the retry round in moveToNextTest.
        tests.filter { test -> !testsResults.any { it.testId == test.id } }
            .toCollection(activeTests)

        batteryTestId = ""
        batteryIndex = -1
        tests.firstOrNull { it.type == TestType.BATTERY }?.let { battery ->
            batteryTestId = battery.id
            batteryIndex = tests.indexOf(battery)
        }
        testIsOver = false
        index = 0
    }

    /**
     * Records a passed result and carries it between the combined speaker-microphone test and the
     * separate sound and microphone tests, removing the covered tests from the queue.
     */
    fun setCurrentTestSuccess(testResult: TestsResult) {
        val test = tests.find { it.id == testResult.testId }
        setResultTest(testResult)

        val additionalTests = mutableListOf<HardwareTest>()

        when (test?.type) {
            TestType.SPEAKER_MICROPHONE -> {
                // Если пройден тест с микрофоном и звуком, то успешными автоматически считаются тесты звука и микрофона
                additionalTests.addAll(
                    tests.filter { it.type == TestType.MICROPHONE || it.type == TestType.SOUND }
                )
            }
            // Example: if MICROPHONE already has SUCCESS and SOUND passes now, both checks are
            // true, so SPEAKER_MICROPHONE gets a passed result with zero time and leaves the
            // queue.
            TestType.SOUND, TestType.MICROPHONE -> {
                // Если пройдены оба теста (звук и микрофон), то автоматически успешным считается тест с микрофоном и звуком
                val isMicrophoneSuccess = tests.find { it.type == TestType.MICROPHONE }?.status == TestStatus.SUCCESS
                val isSoundSuccess = tests.find { it.type == TestType.SOUND }?.status == TestStatus.SUCCESS

                if (isMicrophoneSuccess && isSoundSuccess) {
                    additionalTests.addAll(
                        tests.filter { it.type == TestType.SPEAKER_MICROPHONE }
                    )
                }
            }
            else -> { /* Другие типы тестов не требуют дополнительных действий */ }
        }

        // Добавляем дополнительные тесты в успешные
        additionalTests.forEach { additionalTest ->
            setResultTest(
                TestsResult(
                    testId = additionalTest.id,
                    isPassed = true,
                    timeSpent = 0,
                    batteryLevelOnStart = testResult.batteryLevelOnStart,
                    batteryLevelOnFinish = testResult.batteryLevelOnFinish,
                    name = additionalTest.name
                )
            )
            // Удаление теста из списка для дальнейшего проведения
            activeTests.remove(additionalTest)
        }
    }

    fun setCurrentTestFail(resTest: TestsResult) {
        setResultTest(resTest)
    }

    fun moveToNextTest() {
        // A battery error moves the battery test to the head of the queue and replaces any queued
        // copy, but only if initTests found one.
        if (LoadBatteryManager.hasBatteryError() && batteryTestId.length > 0) {
            Log.e("Test manager", "есть ошибки стартую батареи фрагмент")
            activeTests.removeAll { it.type == TestType.BATTERY }
            activeTests.add(0, tests[batteryIndex])
        }
        if (activeTests.isEmpty()) {
            // When the queue is empty, any battery result held by LoadBatteryManager is recorded
            // before the statuses are read.
            var testResult = LoadBatteryManager.testResult
            testResult?.let {
                setResultTest(testResult!!)
            }
            // Retry round: every failed test, but the battery test only when LoadBatteryManager
            // reports it startable.
            activeTests = tests.filter {
                (it.status == TestStatus.FAIL &&
                        (it.type != TestType.BATTERY || LoadBatteryManager.isStartable))
            }.toMutableList()
            // With nothing to retry, an unfinished battery test that was not skipped is put back
            // and shown. Otherwise the run ends, and the battery manager is cleared unless its
            // result passed.
            if (activeTests.isEmpty()) {
                // Проверка на активность теста батареи
                if (!checkBatteryTestIsComplete()) {
                    _currentTest = activeTests.removeAt(0)
                    index = tests.indexOf(_currentTest) + 1
                    Log.e("tests manager name of test", _currentTest!!.name)
                    testActions?.onNextTest(_currentTest!!, index)
                } else {
                    if (testResult == null || !testResult.isPassed) LoadBatteryManager.clear()
                    // Все тесты завершены
                    testActions?.onAllTestsFinished()
                }
            } else {
                // True when sound and microphone are both failed or both absent. With SOUND,
                // MICROPHONE and SPEAKER_MICROPHONE failed, only the combined name is reported.
                // With SOUND and one other test failed, the combined test is cancelled and both
                // failed names are reported.
                var inSingleTests = activeTests.any { it.type == TestType.SOUND } == activeTests.any { it.type == TestType.MICROPHONE }
                if (!inSingleTests) {
                    tests.filter { it.type == TestType.SPEAKER_MICROPHONE }.forEach{ it.status = TestStatus.CANCELLED}
                    activeTests.removeAll { it.type == TestType.SPEAKER_MICROPHONE }
                }
                // The queue is kept, so the next call runs these failed tests from its head; only
                // the reported names hide sound and microphone.
                index = 0
                testActions?.showMissingOrFailedTest(
                    activeTests.filter {
                        it.type !in listOf(TestType.SOUND, TestType.MICROPHONE) || !inSingleTests
                    }.map { it.name }
                )
            }
        } else {
            _currentTest = activeTests.removeAt(0)
            // One-based, so the first test in the sorted list is reported as 1.
            index = tests.indexOf(_currentTest) + 1
            Log.e("tests manager name of test", _currentTest!!.name)
            testActions?.onNextTest(_currentTest!!, index)
        }
    }

    /**
     * When the battery test exists and is neither complete nor skipped, this puts it at the head
     * of the queue and returns false, and the caller then takes it.
     */
    private fun checkBatteryTestIsComplete() : Boolean {
        // тест батареи не завершён, не пропущен пользователем и присутствует в списке тестов
        val testIsNotCompleted = !LoadBatteryManager.isComplete && !LoadBatteryManager.userSkip && batteryTestId.length > 0
        if (testIsNotCompleted) {
            Log.e("QuestionTestManager", "тесты кончились и добавил тест в массив")
            activeTests.add(0, tests[batteryIndex])
        }
        return !testIsNotCompleted
    }

    fun isTestsCompleted() : Boolean {
        Log.e("Test manager", "если массив активный тестов пустой? ${activeTests.isEmpty()}")
        return activeTests.isEmpty()
    }


    /**
     * Stores the result by testId: a later result replaces the earlier one in place. A result
     * whose id matches no test is still stored but changes no status.
     */
    private fun setResultTest(resTest: TestsResult) {
        val test = tests.find { it.id == resTest.testId }

        test?.let {
            it.status = if (resTest.isPassed) TestStatus.SUCCESS else TestStatus.FAIL
        }

        val founded = testsResults.find { it.testId == resTest.testId }
        founded?.let{
            val index = testsResults.indexOf(it)
            testsResults[index] = resTest
        } ?: testsResults.add(resTest)
    }

    fun getCurrentTestName(): String? {
        return _currentTest?.type?.testName
    }

    /**
     * Discards the battery measurement only if it is unfinished, then always resets the battery
     * manager and unregisters its receiver.
     */
    fun discardBatteryTest(context: Context) {
        if (!LoadBatteryManager.isComplete) {
            LoadBatteryManager.discard()
        }
        LoadBatteryManager.clear()
        LoadBatteryManager.unregisterBatteryBroadcast(context)
    }

    /**
     * Failed tests left in the queue become CANCELLED, so a later retry round, which picks only
     * FAIL tests, does not run them.
     */
    fun clearActiveTests() {
        activeTests.forEach {
            if (it.status == TestStatus.FAIL) {
                it.status = TestStatus.CANCELLED
            }
        }
        activeTests.clear()
    }

    /**
     * Shows the battery test again only while the stored index still points at a BATTERY test.
     */
    fun showBatteryTest() {
        tests.getOrNull(batteryIndex)?.takeIf { it.type == TestType.BATTERY }?.let { _currentTest = it; testActions?.onNextTest(it, batteryIndex) }
    }

    interface TestsActions {
        fun onAllTestsFinished()
        fun onNextTest(test: HardwareTest, index: Int)
        fun showMissingOrFailedTest(tests: List<String>)
    }
}
