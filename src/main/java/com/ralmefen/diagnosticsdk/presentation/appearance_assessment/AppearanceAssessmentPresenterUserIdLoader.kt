package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Suspends until getUserId completes; callers must run it inside a coroutine.
 */
internal suspend fun AppearanceAssessmentPresenter.loadUserId() {
    getUserId()
}
