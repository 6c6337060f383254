package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: System Bars Hide
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState3() {
    // Reverses state 2; which one runs last decides whether the bars show.
    viewState.hideSystemBars()
}
