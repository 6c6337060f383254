/*
 * Shows the wait timer with the two given minute values and the presenter's offer parameters,
 * which must be non-null or the call throws.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal class ShowWaitTimerAction(
    private val presenter: AppearanceAssessmentPresenter,
    private val oneMin: Int,
    private val twoMin: Int
) {
    operator fun invoke() {
        presenter.viewState.showWaitTimer(presenter.offerParams!!, oneMin, twoMin)
    }
}
