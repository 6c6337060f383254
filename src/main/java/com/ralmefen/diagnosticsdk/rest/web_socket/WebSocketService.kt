/*
 * Opens a STOMP connection over an OkHttp WebSocket, subscribes to a per-user topic and returns
 * that subscription as a Flow of text frames. The single object keeps the client, config and
 * session as shared mutable state. Each getStompClient call rebuilds the client and config, and it
 * tears down any session still open before connecting again. stompSessionDisconnect ends the
 * session and clears both session and client, so the next connect takes the fresh-session branch.
 */
package com.ralmefen.diagnosticsdk.rest.web_socket

import android.util.Log
import com.ralmefen.diagnosticsdk.rest.applyTestSSLConfig
import com.ralmefen.diagnosticsdk.rest.ServerUrl
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.config.StompConfig
import org.hildan.krossbow.stomp.conversions.kxserialization.json.withJsonConversions
import org.hildan.krossbow.stomp.subscribeText
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient

object WebSocketService {
  private var localUrl: String? = null
  private var localUserId: Int? = null

  private var stomClient: StompClient? = null
  private var stompSession: StompSession? = null
  private var configStomp: StompConfig? = null

  private fun getLogging(): HttpLoggingInterceptor {
    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BODY
    // The later assignment wins, so the interceptor logs nothing.
    logging.level = HttpLoggingInterceptor.Level.NONE
    return logging
  }

  /**
   * Connect, read and write timeouts come from the 60-second constants at the end of the object,
   * and a ping goes out every 10 seconds.
   */
  private fun getWsClient(): OkHttpWebSocketClient{
    return OkHttpWebSocketClient(
      (
        OkHttpClient.Builder()
          .addInterceptor(getLogging())
          .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
          .readTimeout(readTimeout, TimeUnit.SECONDS)
          .writeTimeout(writeTimeout, TimeUnit.SECONDS)
          .pingInterval(10, TimeUnit.SECONDS)
      ).applyTestSSLConfig().build()
    )
  }

  /**
   * The token is placed in the URL query string. A connect or subscribe failure is thrown to the
   * caller.
   */
  suspend fun getStompClient(token: String, userId:Int): Flow<String> {
    localUserId = userId
    localUrl = ServerUrl.of("wss://ws.service.example/stompwebsocket?access_token=$token")
    configStomp = StompConfig()
    configStomp!!.connectionTimeout = 20.toDuration(DurationUnit.SECONDS)
    configStomp!!.disconnectTimeout = Duration.INFINITE
    // With graceful disconnect off, disconnect does not wait for a server receipt.
    configStomp!!.gracefulDisconnect = false

    stomClient = StompClient(getWsClient(), configStomp!!)

    // A leftover session means the previous connection was never ended through
    // stompSessionDisconnect.
    if (stompSession != null) {
      Log.e("WebSocketService", "stomp session not null, disconnect previous and connect again with delay 3 seconds")
      // Drop the previous session before reconnecting; disconnect failures are only logged
      try {
        stompSession?.disconnect()
      }
      catch (e: Exception) {
        Log.w("WebSocketService", "Error on previous session disconnect: ${e.message}")
      } finally {
        stompSession = null
      }
      // The pause before connecting and the one after it add up to two seconds.
      delay(1000)
      stompSession = stomClient?.connect(localUrl!!)?.withJsonConversions()
      delay(1000)
    } else{
      Log.e("WebSocketService", "stomp session null,create new and subscribe socket")
      stompSession = stomClient?.connect(localUrl!!)?.withJsonConversions()
    }


    // The topic ends with the user id, so userId 42 subscribes to EVENT.USER.42.
    return stompSession!!.subscribeText("/exchange/websocket.cm-shopizer.events.exchange/EVENT.USER.${userId.toString()}")
  }

  suspend fun stompSessionDisconnect() {
    try {
      stompSession?.disconnect()
    } catch (e: Exception) {
      Log.w("WebSocketService", "Error on stomp disconnect: ${e.message}")
    } finally {
      // Clearing happens even when disconnect throws, so a later connect never reuses a broken
      // session.
      stompSession = null
      stomClient = null
    }
  }
  /**
   * These values are in seconds and are read only by getWsClient.
   */
  private const val connectionTimeout: Long = 60
  private const val readTimeout: Long = 60
  private const val writeTimeout: Long = 60
}
