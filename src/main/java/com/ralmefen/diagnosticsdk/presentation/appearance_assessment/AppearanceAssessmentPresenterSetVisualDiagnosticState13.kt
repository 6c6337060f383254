package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Fraud State
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState13() {
    // Takes no socket data; the fraud view is shown unconditionally.
    viewState.showFraudState()
}
