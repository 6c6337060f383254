package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.WebSocketDTO

// Appearance Assessment: Show Visual Diagnostic Layout
internal fun AppearanceAssessmentPresenter.setVisualDiagnosticState5(
    socketEventData: WebSocketDTO
) {
    // Colours go through as null when details is missing, but character falls back to an empty
    // string, so the view must accept null colours.
    viewState.showVisualDiagnosticLayout(
        socketEventData.details?.backgroundColor,
        socketEventData.details?.character.orEmpty(),
        socketEventData.details?.characterColor
    )
}
