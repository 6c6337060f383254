/*
 * Declares the calls a presenter makes on the main diagnostic screen on top of BaseErrorView, and
 * picks for each call how Moxy keeps it for views that attach later.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import com.ralmefen.diagnosticsdk.base.BaseErrorView
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for every method: only the most recent call is kept, so a reattached view gets one state
 * rather than a history.
 */
@StateStrategyType(value = SingleStateStrategy::class)
interface MainDiagnosticView : BaseErrorView {
    fun setMainBinding()
    fun showTechDiagnostic(saleId: String?)
    fun showTestCurrentNumberOurOfQuantity(number:Int,testsSize:Int)
    fun hideTestCurrentNumberOurOfQuantity()
    fun showProgressbar()
    fun hideProgressbar()

    fun showHardwareTest(type: HardwareTest)
    fun showFailTest(tests: List<String>)

    /**
     * The default of true applies only to callers going through the interface; a call with a
     * String? and a Boolean picks this overload over the three-argument one.
     */
    fun showSomeError(message: String?, isRepeatButtonVisible: Boolean = true)
    fun showSomeError(code: Int?, message: String?, appVersion: String)

    fun showRecountScreen(saleId: String?, token: String?)
    fun showVisualDiagnostic(action: String?, saleId: String?, token: String?)
    fun goToFragmentBuyOrder(saleId: String?, token: String?)
    fun showRepeatDiagnosticConfirmation(data: DiagnosticDTO, testResults: List<TestsResult>?)
    /**
     * Overrides the default so the finish event is delivered once rather than replayed on every
     * reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onTechDiagnosticFinished()
}
