package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Reports a socket error to the view.
 */
internal class NotFoundSocketError(private val presenter: AppearanceAssessmentPresenter) {

    /**
     * Leaves reconnectAttemptsLeft unchanged, unlike NetworkSocketError and UnexpectedSocketError,
     * which set it first.
     */
    suspend operator fun invoke() {
        // The view is told of the error whatever the remaining attempt count is.
        presenter.viewState.socketError()
    }
}
