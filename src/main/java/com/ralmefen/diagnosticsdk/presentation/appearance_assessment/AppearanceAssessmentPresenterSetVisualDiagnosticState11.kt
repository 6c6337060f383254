package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.WebSocketDTO

// Appearance Assessment: Wait Estimate Progress (8 Min)
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState11(
    socketEventData: WebSocketDTO
) {
    // When the event carries no expiredPeriod, 480 is used, which matches the eight minutes in the
    // name; the timer fields are passed through unchanged.
    viewState.showWaitEstimateProgressEightMin(
        TimeModel(
            socketEventData.timerStarted,
            socketEventData.timestamp,
            socketEventData.expiredPeriod ?: 480
        )
    )
}
