/*
 * Names the step that can follow in a diagnostic session, including NONE.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

enum class NextStep {
    QUESTIONNAIRE,
    FUNCTIONAL_DIAGNOSTIC,
    VISUAL_DIAGNOSTIC,
    SELL_NOW,
    SHORT_FLOW,
    NONE
}
