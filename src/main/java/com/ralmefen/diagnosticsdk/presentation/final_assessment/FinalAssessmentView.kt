package com.ralmefen.diagnosticsdk.presentation.final_assessment

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every call replaces the whole saved state, so a view that attaches again replays only the latest
 * call.
 */
@StateStrategyType(SingleStateStrategy::class)
interface FinalAssessmentView :
    BaseTestView {
    fun showNoneNoGradeD(functionalCivi: String)

    fun showStateSuccessToGoVisual(model: StateSuccessModel)

    fun showStateGradeD(functionalCivi: String)

    fun navigateToOrderByFragment()

    fun setVisibleProgressBar(visibility:Boolean)

    fun showToastComplete()

    fun downloadFile(reportUid:String)
}
