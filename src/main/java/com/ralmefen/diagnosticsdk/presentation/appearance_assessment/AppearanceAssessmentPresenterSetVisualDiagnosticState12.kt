package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Refused
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState12() {
    // Takes no socket data; the refused view is shown whatever the event holds.
    viewState.showRefusedState()
}
