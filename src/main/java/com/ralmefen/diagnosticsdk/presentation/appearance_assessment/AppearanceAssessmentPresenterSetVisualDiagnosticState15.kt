package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Sell Failed
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState15() {
    // State 16 makes this same call, so both states end on one view.
    viewState.showSellFailed()
}
