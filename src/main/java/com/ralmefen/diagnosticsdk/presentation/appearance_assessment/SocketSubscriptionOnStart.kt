package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SocketSubscriptionOnStart(
    private val presenter: AppearanceAssessmentPresenter
) {
    suspend operator fun invoke(
        collector: FlowCollector<String>
    ) {
        // The last message is fetched but not emitted
        presenter.sdk.getLastSocketMessage()

        // Suspends for 1100 ms after the fetch before returning.
        delay(1100)
    }
}
