package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Forwards straight to the view state with no arguments or checks.
 */
internal fun AppearanceAssessmentPresenter.showSellFailed() {
    viewState.showSellFailed()
}
