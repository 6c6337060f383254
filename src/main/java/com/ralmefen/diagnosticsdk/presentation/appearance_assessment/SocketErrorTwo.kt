package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Reports a socket error to the view.
 */
internal class SocketErrorTwo(private val presenter: AppearanceAssessmentPresenter) {

    /**
     * Leaves countAttempt unchanged, unlike SocketErrorThree and SocketErrorFour, which set it
     * first.
     */
    suspend operator fun invoke() {
        presenter.viewState.socketError()
    }
}
