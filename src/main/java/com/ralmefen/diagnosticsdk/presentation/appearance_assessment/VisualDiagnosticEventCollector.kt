/*
 * Parses each incoming socket message into a WebSocketDTO with Gson and hands it to the presenter
 * as visual diagnostic state when it differs from the last DTO and belongs to the current sale.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.util.Log
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.WebSocketDTO
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class VisualDiagnosticEventCollector(
    private val json: Gson,
    private val presenter: AppearanceAssessmentPresenter
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Log.e("web socket result = ", value)
        val resultDTO = json.fromJson(value, WebSocketDTO::class.java)
        // The session id comes from sellSessionId, then contextId, then an empty string, which the
        // check below always rejects.
        var resSession = resultDTO.sellSessionId
        if (resSession == null) {
            resSession = resultDTO.contextId ?: ""
        }

        Log.e("presenter poresenter","resSession "+resSession)
        // A DTO equal to currentState, or one from another sale, only updates currentState and
        // never reaches setVisualDiagnosticState.
        if (presenter.currentState != resultDTO && resSession.isNotEmpty() && resSession == presenter.sdk.saleId) {
            presenter.setVisualDiagnosticState(resultDTO)
            presenter.currentScreenSocketState = resultDTO.eventType
            presenter.currentState = resultDTO
        } else {
            presenter.currentState = resultDTO
        }
    }
}
