package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

// Appearance Assessment: Message From Operator
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState14() {
    // Only the view call is made; no message text comes from the socket event here.
    viewState.showMessageFromOperator()
}
