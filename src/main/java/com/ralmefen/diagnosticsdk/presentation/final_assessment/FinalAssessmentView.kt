package com.ralmefen.diagnosticsdk.presentation.final_assessment

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A state call replaces the whole saved state; the progress bar keeps its latest value and one-shot
 * commands run only once.
 */
@StateStrategyType(SingleStateStrategy::class)
interface FinalAssessmentView :
    BaseTestView {
    fun showNoneNoGradeD(functionalCivi: String)

    fun showStateSuccessToGoVisual(model: StateSuccessModel)

    fun showStateGradeD(functionalCivi: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToOrderByFragment()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisibleProgressBar(visibility:Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToastComplete()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun downloadFile(reportUid:String)
}
