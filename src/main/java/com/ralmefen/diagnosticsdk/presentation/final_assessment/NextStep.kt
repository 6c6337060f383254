package com.ralmefen.diagnosticsdk.presentation.final_assessment

/**
 * Possible next steps after the final assessment: visual diagnostic, or none.
 */
enum class NextStep {
    VISUAL_DIAGNOSTIC,
    NONE
}
