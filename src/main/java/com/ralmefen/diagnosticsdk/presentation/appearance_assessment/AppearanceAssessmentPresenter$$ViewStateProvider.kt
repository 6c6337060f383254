/*
 * Supplies Moxy with the view-state object used by the appearance assessment presenter.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppearanceAssessmentPresenter$$ViewStateProvider`() : ViewStateProvider() {
    /**
     * Each call returns a newly built state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AppearanceAssessmentView$$State`()
}
