package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Show Proceed Visual Diagnostic
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState4() {
    // State 6 makes this same call, so both states share one view.
    viewState.showProceedVisualDiagnostic()
}
