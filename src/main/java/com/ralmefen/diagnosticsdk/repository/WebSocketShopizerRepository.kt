/*
 * Delegates to WebSocketService: subscribing returns a Flow of strings from the STOMP client for a
 * token and user id, and disconnectStomp ends the session.
 */
package com.ralmefen.diagnosticsdk.repository

import com.ralmefen.diagnosticsdk.rest.web_socket.WebSocketService
import kotlinx.coroutines.flow.Flow

class WebSocketShopizerRepository() {
    suspend fun subscribeVisualDiagnostic(token: String, userId: Int): Flow<String> =
        WebSocketService.getStompClient(token, userId)

    suspend fun disconnectStomp() {
        WebSocketService.stompSessionDisconnect()
    }
}
