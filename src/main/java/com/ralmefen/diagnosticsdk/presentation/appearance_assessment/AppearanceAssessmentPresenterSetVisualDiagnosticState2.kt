package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: System Bars Show
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState2() {
    // Paired with state 3, which calls hideSystemBars on the same view.
    viewState.showSystemBars()
}
