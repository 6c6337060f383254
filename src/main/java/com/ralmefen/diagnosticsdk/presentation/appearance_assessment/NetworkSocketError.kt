package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Sets the attempt count to 5 and reports a socket error to the view.
 */
internal class NetworkSocketError(private val presenter: AppearanceAssessmentPresenter) {

    /**
     * Same steps as UnexpectedSocketError. NotFound and Unauthorized errors leave the attempt
     * count alone.
     */
    suspend operator fun invoke() {
        // Assigned before notifying the view, so anything reading reconnectAttemptsLeft during
        // socketError already sees 5.
        presenter.reconnectAttemptsLeft = 5
        presenter.viewState.socketError()
    }
}
