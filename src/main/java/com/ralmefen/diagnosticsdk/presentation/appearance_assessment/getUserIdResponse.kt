package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Returns whatever getUserIdUseCase.executeCoroutineSafe yields for this token, unchanged.
 */
internal suspend fun AppearanceAssessmentPresenter.getUserIdResponse(token: String) =
    getUserIdUseCase.executeCoroutineSafe(token)
