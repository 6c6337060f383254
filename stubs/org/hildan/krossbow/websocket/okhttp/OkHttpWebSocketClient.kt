// Stand-in for krossbow's OkHttp WebSocket client (krossbow-websocket-okhttp), which isn't served here: a
// krossbow WebSocketClient over OkHttp's WebSocket, for the STOMP session of the SDK.
package org.hildan.krossbow.websocket.okhttp

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.bytestring.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.hildan.krossbow.websocket.UnboundedWsListenerFlowAdapter
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketCloseCodes
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketException
import org.hildan.krossbow.websocket.WebSocketFrame

class OkHttpWebSocketClient(private val client: OkHttpClient) : WebSocketClient {

    override val supportsCustomHeaders: Boolean = true

    override suspend fun connect(url: String, protocols: List<String>, headers: Map<String, String>): WebSocketConnection =
        suspendCancellableCoroutine { continuation ->
            val request = Request.Builder().url(url).apply {
                headers.forEach { (name, value) -> header(name, value) }
                if (protocols.isNotEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
            }.build()
            val frames = UnboundedWsListenerFlowAdapter()
            val webSocket = client.newWebSocket(request, object : WebSocketListener() {
                private var connection: OkHttpConnection? = null

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    val opened = OkHttpConnection(url, response.header("Sec-WebSocket-Protocol"), webSocket, frames)
                    connection = opened
                    continuation.resume(opened)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames.onTextMessage(text)
                }

                override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
                    frames.onBinaryMessage(ByteString(bytes.toByteArray()))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    connection?.canSend = false
                    frames.onClose(code, reason)
                    webSocket.close(WebSocketCloseCodes.NORMAL_CLOSURE, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    val opened = connection
                    if (opened == null) {
                        continuation.resumeWithException(
                            WebSocketConnectionException(url, response?.code, response?.message ?: t.message, cause = t)
                        )
                    } else {
                        opened.canSend = false
                        frames.onError(t)
                    }
                }
            })
            continuation.invokeOnCancellation { webSocket.cancel() }
        }
}

private class OkHttpConnection(
    override val url: String,
    override val protocol: String?,
    private val webSocket: WebSocket,
    frames: UnboundedWsListenerFlowAdapter
) : WebSocketConnection {

    @Volatile
    override var canSend: Boolean = true

    override val incomingFrames: Flow<WebSocketFrame> = frames.incomingFrames

    override suspend fun sendText(frameText: String) {
        if (!webSocket.send(frameText)) throw WebSocketException("Can't send, the web socket to $url is closing")
    }

    override suspend fun sendBinary(frameData: ByteString) {
        if (!webSocket.send(frameData.toByteArray().toByteString())) {
            throw WebSocketException("Can't send, the web socket to $url is closing")
        }
    }

    override suspend fun close(code: Int, reason: String?) {
        canSend = false
        webSocket.close(code, reason)
    }
}
