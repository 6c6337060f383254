/*
 * Suspending presenter extension, callable only from a coroutine, that requests its sdk's last
 * socket message.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal suspend fun AppearanceAssessmentPresenter.getStateSocket() {
    sdk.getLastSocketMessage()
}
