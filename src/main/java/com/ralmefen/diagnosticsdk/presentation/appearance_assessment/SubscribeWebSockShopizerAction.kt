/*
 * Fetches an access token on the IO dispatcher, makes sure the presenter has a user id, then
 * subscribes to the visual-diagnostic web socket stream and collects its events. Any exception
 * lands in the catch block. While reconnect attempts remain, one is used and the presenter's
 * socket state is requested again. Once none remain, the exception's cause decides which error
 * handler runs on the main thread before the socket is closed. The presenter's userId, webSockRepo
 * and reconnectAttemptsLeft are shared state that this action both reads and changes.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.jsoup.HttpStatusException
import java.io.IOException

internal class SubscribeWebSockShopizerAction(
    private val presenter: AppearanceAssessmentPresenter,
    private val json: Gson,
) {
    suspend operator fun invoke() {
        try {
            // A failure while fetching the token goes to the same catch block as a stream failure.
            val token = withContext(Dispatchers.IO) {
                AccessTokenFetcher(presenter)()
            }

            // getUserId is called only when no id is held yet, and the id is read from the
            // presenter again afterwards. If it is still null, the subscription is skipped without
            // using a reconnect attempt.
            if (presenter.userId == null) {
                presenter.getUserId()
            }

            val resolvedUserId = presenter.userId
            if (resolvedUserId == null) {
                Log.w("AppearanceAssessmentPresenter", "UserId is null, skip websocket subscription")
                return
            }

            Log.e("USER ID", "$resolvedUserId")

            // A null webSockRepo gives a null flow, so the safe calls below skip collection and
            // invoke returns normally.
            val flow = presenter.webSockRepo?.subscribeVisualDiagnostic(token, resolvedUserId)

            // collect suspends until the flow completes or throws. SocketSubscriptionOnStart runs
            // before the first event arrives.
            flow?.onStart {
                SocketSubscriptionOnStart(presenter)(this)
            }?.cancellable()
                ?.collect(VisualDiagnosticEventCollector(json, presenter))
        } catch (t: Exception) {
            // reconnectAttemptsLeft is 5 when fresh; while any are left one is used and the socket
            // reconnects.
            presenter.reconnectAttemptsLeft.let { attemptsLeft ->
                // With no reconnects left, report the failure by its cause and close the socket
                if (attemptsLeft <= 0) {
                    // Only t.cause is inspected, so an exception with no cause takes the else
                    // branch.
                    when (val cause = t.cause) {
                        is HttpStatusException -> {
                            // Status codes other than 401 and 404 match no branch, so nothing is
                            // reported and the socket is not closed.
                            when (cause.statusCode) {
                                401 -> {
                                    // Only the 401 and 404 branches reset the counter to 5. The IO
                                    // and else branches leave it at zero.
                                    presenter.reconnectAttemptsLeft = 5
                                    presenter.webSockRepo?.disconnectStomp()
                                    withContext(Dispatchers.Main) {
                                        UnauthorizedSocketError(presenter)()
                                    }
                                    presenter.closeSocket()
                                }

                                404 -> {
                                    presenter.reconnectAttemptsLeft = 5
                                    presenter.webSockRepo?.disconnectStomp()
                                    withContext(Dispatchers.Main) {
                                        NotFoundSocketError(presenter)()
                                    }
                                    presenter.closeSocket()
                                }
                            }
                        }

                        is IOException -> {
                            withContext(Dispatchers.Main) {
                                NetworkSocketError(presenter)()
                            }
                            presenter.closeSocket()
                        }

                        else -> {
                            withContext(Dispatchers.Main) {
                                UnexpectedSocketError(presenter)()
                            }
                            presenter.closeSocket()
                        }
                    }
                } else {
                    // Starting from 5, five failures count down 4, 3, 2, 1, 0. The sixth failure
                    // goes to the error branch instead.
                    presenter.reconnectAttemptsLeft--
                    presenter.getActualSocketState()
                    Log.i("AppearanceAssessmentPresenter", "Reconnect to web socket")
                }
            }
        }
    }
}
