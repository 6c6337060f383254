package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal class AppearanceAssessmentPresenterSetVisualDiagnosticState7(
    private val presenter: AppearanceAssessmentPresenter
) {
    /**
     * Only the view changes here; no presenter fields are modified.
     */
    operator fun invoke() {
        presenter.run {
            viewState.showProceedVisualDiagnostic()
        }
    }
}
