package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal fun AppearanceAssessmentPresenter.showDiagnosticErrorIfOffered() {
    // When offerParams is null nothing is shown; the view only ever receives non-null offer
    // parameters.
    offerParams?.let { viewState.showDiagnosticError(it) }
}
