/*
 * Supplies Moxy with a new FinalAssessmentView$$State instance as the view state for
 * FinalAssessmentPresenter's view.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FinalAssessmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `FinalAssessmentView$$State`()
    }
}
