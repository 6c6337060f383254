/*
 * Calling this action makes the given presenter show its offer error.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal class ShowOfferErrorAction(
    private val presenter: AppearanceAssessmentPresenter
) {
    operator fun invoke() {
        presenter.run {
            showOfferError()
        }
    }
}
