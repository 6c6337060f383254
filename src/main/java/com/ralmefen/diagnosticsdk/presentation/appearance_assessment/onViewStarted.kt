package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Starting the view only refreshes the socket state, and it must run inside a coroutine.
 */
internal suspend fun AppearanceAssessmentPresenter.onViewStarted() {
    getActualSocketState()
}
