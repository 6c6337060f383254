package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Hides the progress bar through the view state.
 */
internal fun AppearanceAssessmentPresenter.hideProgressBar() = viewState.setVisibleProgressBar(false)
