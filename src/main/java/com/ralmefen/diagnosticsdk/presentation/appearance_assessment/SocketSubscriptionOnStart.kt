package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SocketSubscriptionOnStart(
    private val presenter: AppearanceAssessmentPresenter
) {
    /**
     * The signature matches the action that Flow.onStart receives, with its FlowCollector. Nothing
     * is emitted here. It only requests the last event and then waits.
     */
    suspend operator fun invoke(
        collector: FlowCollector<String>
    ) {
        // Returns nothing: it asks the server to publish the session's last event again, and that
        // event reaches VisualDiagnosticEventCollector through the subscribed STOMP flow (the
        // collector parameter is not used).
        presenter.sdk.getLastSocketMessage()

        // Suspends for 1100 ms after the request before returning.
        delay(1100)
    }
}
