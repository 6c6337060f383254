/*
 * Tells the presenter's view to show the proceed-visual-diagnostic screen; it keeps no state of
 * its own.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal class ShowProceedVisualDiagnosticAction(
    private val presenter: AppearanceAssessmentPresenter
) {
    operator fun invoke() {
        presenter.run {
            viewState.showProceedVisualDiagnostic()
        }
    }
}
