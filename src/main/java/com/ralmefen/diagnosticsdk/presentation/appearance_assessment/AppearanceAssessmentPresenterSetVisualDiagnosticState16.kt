package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Sell Failed
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState16() {
    // Same view as state 15; changing one leaves the other as it is.
    viewState.showSellFailed()
}
