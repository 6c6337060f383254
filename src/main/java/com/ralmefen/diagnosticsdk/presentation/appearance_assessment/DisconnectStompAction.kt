/*
 * Disconnects STOMP through the presenter's websocket repository; nothing happens when that
 * repository is null.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

internal class DisconnectStompAction(
    private val presenter: AppearanceAssessmentPresenter
) {
    suspend operator fun invoke() {
        presenter.webSockRepo?.disconnectStomp()
    }
}
