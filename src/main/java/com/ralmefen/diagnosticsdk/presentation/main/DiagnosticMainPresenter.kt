/*
 * Runs the functional device diagnostic. On creation it routes the incoming action to a screen. It
 * then fetches a diagnostic session for the device model, turns the session's test DTOs into
 * hardware tests and gives them to the shared QuestionsTestsManager. Its callbacks show each test
 * in turn and, when all tests finish, save the results and open the recount screen. Token, sale
 * and functional session ids, battery levels and test results are shared through the DiagnosticSdk
 * singleton. init() registers the manager callbacks and has to run before startDiagnostics
 * advances the tests.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import android.os.Bundle
import android.util.Log
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.QuestionsTestsManager
import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.TestStatus
import com.ralmefen.diagnosticsdk.entity.TestType
import com.ralmefen.diagnosticsdk.entity.TestTypes
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.ResultsDiagnostic
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.TestDTO
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager
import com.ralmefen.diagnosticsdk.usecase.CancelSessionUseCase
import com.ralmefen.diagnosticsdk.usecase.GetDiagnosticSessionUseCase
import com.ralmefen.diagnosticsdk.usecase.SaveDiagnosticUseCase
import com.ralmefen.diagnosticsdk.utils.DiagnosticStartEvent
import com.ralmefen.diagnosticsdk.utils.DiagnosticStepOpenEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.toToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DiagnosticMainPresenter(val action: String?, val saleId: String?, val token: String?) : MvpPresenter<MainDiagnosticView>() {

    /**
     * Set to true only after results are saved successfully, and reset to false by
     * doOnStartDiagnostic. While it is true, startDiagnostic(testResults) returns without fetching
     * a new session.
     */
    var isTestIsOver: Boolean = false
    val sdk = DiagnosticSdk.getSdkInstance()
    val getDiagnosticSessionUseCase = GetDiagnosticSessionUseCase(sdk.diagnosticService)
    val saveDiagnosticUseCase = SaveDiagnosticUseCase(sdk.diagnosticService)
    private val cancelSessionUseCase = CancelSessionUseCase(sdk.diagnosticService)
    private val testsManager = QuestionsTestsManager.getInstance()
    /**
     * The SupervisorJob keeps a failing child from cancelling its siblings. onDestroy cancels this
     * scope, and only startDiagnostic(endPoint, saleId) launches into it.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Records that the battery test has already been shown once, so a later battery step hides the
     * test counter.
     */
    private var isBatteryTestShown: Boolean = false

    init {
        // The token is assigned even when it is null, while saleId only overwrites the SDK value
        // when present.
        sdk.token = token
        saleId?.let { sdk.saleSessionId = saleId }
        // A null action, or any value not listed here, leaves the view unchanged. Three of the
        // actions open the visual diagnostic with the same arguments.
        action?.let {
            when (it) {
                "PROCEED_VISUAL_QR" -> {
                    viewState.showVisualDiagnostic(action, saleId, token)
                }
                "FUNCTIONAL" -> {
                    viewState.showTechDiagnostic(saleId)
                }
                "SET_COLOR_SCREEN" -> {
                    viewState.showVisualDiagnostic(action, saleId, token)
                }
                "OFFER" -> {
                    viewState.goToFragmentBuyOrder(saleId, token)
                }
                "VISUAL_LK" -> {
                    viewState.showVisualDiagnostic(action, saleId, token)
                }
            }
        }
    }

    fun startDiagnostic(endPoint: String, saleId: String) {
        sdk.startDiagnostic(endPoint, saleId)
        // The session record is written on the IO dispatcher after sdk.startDiagnostic returns. It
        // is cancelled along with the presenter.
        presenterScope.launch(Dispatchers.IO) {
            sdk.storeManager.saveSession(SessionData(saleId, SessionData.Status.DIAGNOSTICS_STARTED, System.currentTimeMillis()))
        }
    }

    fun init() {
        testsManager.setTestActions(object : QuestionsTestsManager.TestsActions {

            // Counter example: the first battery step shows "index of size" and sets the flag. Any
            // later battery step hides the counter. Non-battery steps always show it.
            override fun onNextTest(hardwareTest: HardwareTest, indexTest: Int) {
                pushDiagnosticStepOpenEvent(hardwareTest.type.testName, sdk.currentBattery)
                if (hardwareTest.type == TestType.BATTERY && isBatteryTestShown) viewState.hideTestCurrentNumberOurOfQuantity()
                else viewState.showTestCurrentNumberOurOfQuantity(indexTest, testsManager.tests.size)
                if (hardwareTest.type == TestType.BATTERY) isBatteryTestShown = true
                viewState.showHardwareTest(hardwareTest)
            }

            override fun onAllTestsFinished() {
                // This is a fresh scope rather than presenterScope, so the save keeps running even
                // after the presenter is destroyed.
                CoroutineScope(Dispatchers.Main).launch {
                    viewState.onTechDiagnosticFinished()
                    val currentBattery = sdk.currentBattery
                    val startBattery = sdk.startBattery
                    val diagnosticId = sdk.funcSessionId
                    val results = ResultsDiagnostic("android",
                            startBattery,
                            currentBattery,
                            sdk.testResults)
                    val token = sdk.getAccessToken()
                    val result = withContext(Dispatchers.IO) {
                        // funcSessionId must already be set by startDiagnostics; the !! throws if
                        // it is still null.
                        saveDiagnosticUseCase.executeCoroutineSafe(diagnosticId!!, results, token.toToken())
                    }
                    // Both error kinds keep the user on an error message. Only Success marks the
                    // test as over and moves on to the recount screen.
                    if (result is ResultWrapper.GenericError) {
                        viewState.showSomeError("${result.error}")
                    } else if (result == ResultWrapper.NetworkError) {
                        viewState.showSomeError("Ошибка обработки ответа от сервера")
                    } else if (result is ResultWrapper.Success) {
                        isTestIsOver = true
                        viewState.showRecountScreen(saleId, token)
                    }
                }
            }

            override fun showMissingOrFailedTest(failTests: List<String>) {
                viewState.showFailTest(failTests)
            }

        })
    }

    fun pushDiagnosticStepOpenEvent(testName: String, currentBattery: Int) {
        MarketingLogService.pushEvent(sdk.context,
                DiagnosticStepOpenEvent(testName, currentBattery))
    }

    suspend fun startDiagnostic(testResults: List<TestsResult>?) {
        // Stops a finished diagnostic, for example one restored after results were saved, from
        // opening a second session.
        if (isTestIsOver) return
        viewState.showProgressbar()
        val model = sdk.modelDevice
        val token = sdk.getAccessToken().toToken()
        val result = withContext(Dispatchers.IO) {
            getDiagnosticSessionUseCase.executeCoroutineSafe(model, token)
        }
        viewState.hideProgressbar()
        when (result) {
            is ResultWrapper.GenericError -> {
                // These server codes show the server's own text. 409 means an earlier assessment
                // is still open, so the user is told to finish it under "My sales". Any other code
                // is shown together with the app version.
                when (result.code) {
                    401, 403, 404, 500 -> {
                        //Ошибка от сервера, выводим как есть
                        viewState.showSomeError("${result.error}")
                    }
                    409 -> {
                        viewState.showSomeError("Завершите ранее начатую оценку через личный кабинет в разделе \"Мои продажи\"", false)
                    }
                    else -> {
                        viewState.showSomeError(
                                code = result.code,
                                message = result.error,
                                appVersion = sdk.appVersion
                        )
                    }
                }
            }
            is ResultWrapper.Success -> {
                val diagnostic = result.value
                // A null modelHasOffer counts as false and starts the tests straight away.
                // Otherwise the user first confirms a repeat diagnostic.
                if (diagnostic.modelHasOffer == true) {
                    viewState.showRepeatDiagnosticConfirmation(diagnostic, testResults)
                } else {
                    startDiagnostics(diagnostic, testResults)
                }
            }
            ResultWrapper.NetworkError -> {
                viewState.showSomeError("Ошибка обработки ответа от сервера")
            }
        }
    }

    fun startDiagnostics(data: DiagnosticDTO, testResults: List<TestsResult>?) {
        // The session id is stored first because onAllTestsFinished and cancelSessionDiagnostic
        // read it from the SDK.
        sdk.setFuncSessionId(data.id)
        doOnStartDiagnostic(data.device.model.tests, testResults, data.estimatedTime.toLong())
        viewState.setMainBinding()
        // This starts the first test through the onNextTest callback registered in init().
        testsManager.moveToNextTest()
    }

    private fun doOnStartDiagnostic(tests: List<TestDTO>, testResults: List<TestsResult>?, estimatedTime: Long) {
        MarketingLogService.pushEvent(sdk.context,
                DiagnosticStartEvent())
        isTestIsOver = false
        isBatteryTestShown = false
        // Tests with an unknown code are skipped
        val hardwareTests = ArrayList<HardwareTest>()
        for (dto in tests) {
            // The codes are looked up in TestTypes.pairs, and the order of hardwareTests follows
            // the DTO order. Every test starts as PENDING.
            val type = TestTypes.pairs[dto.code]
            if (type != null) {
                hardwareTests.add(HardwareTest(dto.id, type, TestStatus.PENDING, dto.canBeFailed, dto.information, name = dto.name))
            }
        }
        // testResults carries results restored from a saved Bundle, if any, alongside the new
        // tests.
        testsManager.initTests(hardwareTests, testResults, estimatedTime, sdk.context)
    }

    fun cancelSessionDiagnostic() {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a functional session there is nothing to cancel, so no request is made.
            val funcSessionId = sdk.funcSessionId ?: return@launch
            val token = sdk.getAccessToken()
            val result = cancelSessionUseCase.executeCoroutineSafe(funcSessionId, token)
            when (result) {
                // Network errors and success are ignored. A generic error is only logged, with its
                // HTTP code as the log tag.
                ResultWrapper.NetworkError -> {
                }
                is ResultWrapper.GenericError -> {
                    Log.e("${result.code}", "${result.error}")
                }
                is ResultWrapper.Success -> {

                }
            }
        }
    }

    /**
     * Emits -1f outside the TestIsStart battery state. During it, the Flagsmith percentage is
     * scaled to 0..1, so 80 becomes 0.8f. lazy builds the mapped flow once per presenter.
     */
    val screenBrightness: Flow<Float> by lazy {
        LoadBatteryManager
                .batteryStateEvent.map {
                    if (it !is LoadBatteryManager.StateOfBattery.TestIsStart) -1f
                    else (FlagsmithShell.getScreenBrightness().toFloat() / 100f)
                }
    }

    fun saveResultTest(outState: Bundle) {
        val testResults = testsManager.testResults
        // The cast requires testResults to be an ArrayList at runtime. The list is saved under
        // "results_test" for restoring later.
        outState.putParcelableArrayList("results_test", testResults as ArrayList<TestsResult>)
    }

    fun showVisualDiagnostic() {
        // A null action here tells the visual diagnostic it was opened without a routed action.
        viewState.showVisualDiagnostic(null, saleId, token)
    }

    fun checkToken() {
        sdk.checkToken()
    }

    fun initCurrentBuildType() {
        sdk.initCurrentBuildType()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only presenterScope is cancelled. The scopes created in onAllTestsFinished and
        // cancelSessionDiagnostic keep running.
        presenterScope.cancel()
    }
}
