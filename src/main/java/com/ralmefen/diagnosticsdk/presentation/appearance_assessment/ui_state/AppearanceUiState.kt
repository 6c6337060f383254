/*
 * Models the three states of the appearance-assessment screen: loading, error, or loaded data that
 * pairs the visual test results with the sell-session details.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment.ui_state

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.VisualTestsResultDTO

sealed class AppearanceUiState {
    object Loading : AppearanceUiState()
    data class Data(
        val result: VisualTestsResultDTO,
        val sellData: SellSessionDTO
    ) : AppearanceUiState()
    object Error : AppearanceUiState()
}
