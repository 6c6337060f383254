package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Show Proceed Visual Diagnostic
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState6() {
    // Same call as state 4; the two states give the same result.
    viewState.showProceedVisualDiagnostic()
}
