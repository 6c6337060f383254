/*
 * Drives the appearance assessment flow of a sell session. On creation it loads the user id and
 * picks the first screen from action. It then asks the server for the session state and either
 * shows an offer or subscribes to a socket whose events feed setVisualDiagnosticState. That method
 * is the central dispatcher: it shows or hides system bars around fullscreen screen-photo steps,
 * shows each test step, computes wait-timer intervals on success and closes the socket on terminal
 * outcomes. The mutable state (currentState, currentScreenSocketState, offerParams,
 * isVisualDiagnosticStarted) is written from coroutines on both IO and Main, and view calls are
 * switched to Main. A network callback registered after the QR code is shown resubscribes the
 * socket whenever a matching network becomes available, and onDestroy cancels the scope,
 * disconnects and unregisters that callback.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.getOrNull
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.NextStep
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.EntityType
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.EventType
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.TestType
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.VisualTestsResultDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.WebSocketDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.isTerminal
import com.ralmefen.diagnosticsdk.presentation.appearance_assessment.ui_state.AppearanceUiState
import com.ralmefen.diagnosticsdk.presentation.buy_order.FragmentBuyOrder
import com.ralmefen.diagnosticsdk.repository.WebSocketShopizerRepository
import com.ralmefen.diagnosticsdk.usecase.AcceptOfferUseCase
import com.ralmefen.diagnosticsdk.usecase.CheckOrderIsExistUseCase
import com.ralmefen.diagnosticsdk.usecase.CheckStoreConfigUseCase
import com.ralmefen.diagnosticsdk.usecase.GetDeviceInfoForVisualDiagnosticUseCase
import com.ralmefen.diagnosticsdk.usecase.GetModelPreofferUseCase
import com.ralmefen.diagnosticsdk.usecase.GetPaymentDistributionUseCase
import com.ralmefen.diagnosticsdk.usecase.GetQrCodeUseCase
import com.ralmefen.diagnosticsdk.usecase.GetReportUseCase
import com.ralmefen.diagnosticsdk.usecase.GetUserIdUseCase
import com.ralmefen.diagnosticsdk.usecase.RequestResultTestUseCase
import com.ralmefen.diagnosticsdk.utils.B2bType
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.createToast
import com.ralmefen.diagnosticsdk.utils.toToken
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import com.ralmefen.diagnosticsdk.entity.StoreTokenResponse

/**
 * action selects the first screen: "PROCEED_VISUAL_QR" or "OFFER" open the continue view with that
 * value, and anything else, including null, opens the main screen. It is also the default argument
 * of getQRCode.
 */
@InjectViewState
internal class AppearanceAssessmentPresenter(val action: String?) :
    BaseTestPresenter<AppearanceAssessmentView>() {

    companion object {
        private const val TAG = "AppearanceAssessmentPresenter"
    }

    /**
     * Set by a PROCEED or SESSION_START visual-test event. Until then every VISUAL_TEST_PREPARED
     * event is dropped at the top of setVisualDiagnosticState, before any system-bar handling.
     * Nothing in this class resets it to false.
     */
    private var isVisualDiagnosticStarted = false

    /**
     * Each use case is built once per presenter over the same sdk.shopizerService. Callers use
     * executeCoroutineSafe and map its ResultWrapper outcome to a view call, null or false.
     */
    private val checkOrderIsExistUseCase =
        CheckOrderIsExistUseCase(sdk.shopizerService)
    private val getReportUseCase =
        GetReportUseCase(sdk.shopizerService)
    private val acceptOfferUseCase =
        AcceptOfferUseCase(sdk.shopizerService)
    private val checkStoreConfigUseCase =
        CheckStoreConfigUseCase(sdk.shopizerService)

    private val getDeviceInfoForVisualDiagnosticUseCase =
        GetDeviceInfoForVisualDiagnosticUseCase(sdk.shopizerService)

    private val requestResultTestUseCase =
        RequestResultTestUseCase(sdk.shopizerService)

    private val getModelPreofferUseCase =
        GetModelPreofferUseCase(sdk.shopizerService)

    private val getUserIdUseCase =
        GetUserIdUseCase(sdk.shopizerService)

    private val getQrCodeUseCase =
        GetQrCodeUseCase(sdk.shopizerService)

    private val getPaymentDistributionUseCase =
        GetPaymentDistributionUseCase(sdk.shopizerService)

    /**
     * Filled by getUserId from the coroutine launched in init. It is null until that request
     * returns, and stays null if the request fails.
     */
    var userId: Int? = null

    /**
     * Reset to 5 each time the network callback reports an available network. Nothing in this
     * class decrements it.
     */
    var reconnectAttemptsLeft = 5

    /**
     * Created on the first subscribeWebSockShopizer call and reused by later subscriptions.
     * stompDisconnect calls disconnectStomp on it only when it exists.
     */
    var webSockRepo: WebSocketShopizerRepository? = null

    /**
     * Coroutine running the current socket subscription. It is replaced on every subscribe and
     * cancelled and cleared by closeSocket; onDestroy stops it through presenterScope.cancel.
     */
    var jobSocket: Job? = null
    /**
     * Only getStateSocket starts this job, and it runs in a scope of its own outside
     * presenterScope. That is why closeSocket and onDestroy cancel it explicitly.
     */
    private var stateSocketJob: Job? = null
    /**
     * Holds the one callback registered with ConnectivityManager, so that the next registration or
     * onDestroy can unregister it first.
     */
    private var networkCallback: NetworkCallback? = null
    /**
     * Within this class it is assigned only VISUAL_TEST_PREPARED, when a screen-photo step is
     * shown. onViewStarted reads it to skip refreshing after a terminal state, and
     * MESSAGE_FROM_OPERATOR reads it to decide whether to show the message.
     */
    var currentScreenSocketState: EventType? = null
    /**
     * The previous socket event, or null before the first one. setVisualDiagnosticState compares
     * it with the incoming event to decide whether system bars must change.
     */
    var currentState: WebSocketDTO? = null

    /**
     * Model label, ratings and self-buyout flag passed to offer, timer and error screens.
     * getActualSocketState and a successful SUCCESS_DIAGNOSTIC set it, and showDiagnosticError,
     * showOffer and showTwoMinTimer dereference it with !!.
     */
    var offerParams: OfferParameters? = null
    /**
     * SupervisorJob keeps a failing child, such as the socket subscription, from cancelling the
     * other coroutines. Main.immediate runs launched code without a dispatch when the caller is
     * already on the main thread. onDestroy cancels the whole scope.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Call-delivery flag per channel, filled only from successful responses. A failed lookup is
     * therefore retried on the next checkStoreConfig call.
     */
    private val cachedCallDeliveryByStore = mutableMapOf<String, Boolean>()

    /**
     * The user-id request is launched rather than awaited, so the first screen is chosen before
     * userId is known.
     */
    init {
        presenterScope.launch { getUserId() }
        if (action == "PROCEED_VISUAL_QR" || action == "OFFER") {
            setContinueVisualDiagnosisView(action)
        } else showMainScreen()
    }

    /**
     * Can be reached from the network callback, getActualSocketState or any outside caller.
     * Cancelling the previous job first means each call replaces the running subscription instead
     * of adding a second one.
     */
    fun subscribeWebSockShopizer() {
        val gson = GsonBuilder().create()
        if (webSockRepo == null) {
            webSockRepo = WebSocketShopizerRepository()
        }
        jobSocket?.cancel()
        // The subscription (token, user id, collecting each event, reconnect on failure) runs in
        // SubscribeWebSockShopizerAction; its collector updates currentState only after
        // setVisualDiagnosticState has run, as the fullscreen check there needs.
        jobSocket = presenterScope.launch(Dispatchers.IO) {
            SubscribeWebSockShopizerAction(this@AppearanceAssessmentPresenter, gson)()
        }
    }

    /**
     * Refreshes the session from the server and picks the next screen. If the request fails it
     * returns with no view change and no socket action. With no price and no grade the session is
     * still in progress and the socket is subscribed, unless the status is CANCELED. With a price
     * or a grade, the channel's offer is shown and the socket is closed.
     */
    suspend fun getActualSocketState() {
        val result = getDeviceInfoForVisualDiagnostic(sdk.saleId, sdk.getAccessToken().toToken())
            ?: return

        Log.i("presenter socket web", "данные по цене пришли ${result.offerPrice}")

        // A missing selfBuyout counts as false.
        val selfBuyout = result.selfBuyout ?: false

        val model = requestModelDescription()
        // offerParams is rebuilt on every refresh, including refreshes that end without an offer.
        // A null visualCivi is shown as "?".
        offerParams = OfferParameters(
            modelDescription = model,
            visualRating = result.visualCivi?.toString() ?: "?",
            techRating = result.functionalCivi.toString(),
            isSelfBuyout = selfBuyout
        )


        // A price of null, "" or "0" counts as no price. Example: offerPrice "0" with offerGrade
        // null stays in progress, while offerPrice "0" with any grade set goes to the offer
        // branch.
        when {
            (result.offerPrice.isNullOrEmpty() || result.offerPrice == "0") && result.offerGrade == null -> {
                // SELL_NOW with VISUAL_DIAGNOSTIC_START and the fallback branch both subscribe, so
                // only CANCELED behaves differently here.
                when {
                    (result.nextStep == NextStep.SELL_NOW
                    && result.status == "VISUAL_DIAGNOSTIC_START"
                    ) -> {
                        subscribeWebSockShopizer()
                    }

                    result.status == "CANCELED" -> {
                        // The view is touched on Main, because this method can run on IO when
                        // started from getStateSocket.
                        withContext(Dispatchers.Main) {
                            viewState.showRefusedState()
                        }
                        closeSocket()
                    }

                    else -> {
                        subscribeWebSockShopizer()
                    }
                }
            }

            else -> {
                // Only the SMARTA channel gets the split offer; any other channel, including null,
                // gets the default offer.
                when (getChannel()) {
                    B2bType.SMARTA.type -> {
                        showSmartaOffer(result)
                        closeSocket()
                    }

                    else -> {
                        showDefaultOffer(result)
                        closeSocket()
                    }
                }
            }
        }
    }

    /**
     * Falls back to the default offer when the payment-distribution request fails or its
     * smartaAmount is null, empty or "0". Otherwise it shows both amounts, with a missing
     * clientAmount passed as an empty string.
     */
    private suspend fun showSmartaOffer(result: SellSessionDTO) {
        val paymentDistribution =
            getPaymentDistributionUseCase(sdk.saleId, sdk.getAccessToken().toToken())
                .getOrNull()
        val smartaAmount = paymentDistribution?.smartaAmount
        val clientAmount = paymentDistribution?.clientAmount

        if (smartaAmount.isNullOrEmpty() || smartaAmount == "0") {
            showDefaultOffer(result)
            return
        }

        // The action works on the view, so it is run on Main.
        withContext(Dispatchers.Main) {
            ShowSmartaOfferAction(
                this@AppearanceAssessmentPresenter,
                result,
                smartaAmount,
                clientAmount.orEmpty(),
            )()
        }
    }

    private suspend fun showDefaultOffer(result: SellSessionDTO) {
        withContext(Dispatchers.Main) {
            ShowDefaultOfferAction(this@AppearanceAssessmentPresenter, result)()
        }
    }

    /**
     * Watches for Wi-Fi or cellular networks. Each time one becomes available, the callback resets
     * reconnectAttemptsLeft and resubscribes the socket. Within this class, only a successful
     * getQRCode calls it.
     */
    private fun checkNetworkAvailableAndConnectToWebSocket() {
        val connectManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectManager.activeNetwork
        val capabilities = connectManager.getNetworkCapabilities(network)
        if (capabilities != null) {
            if (capabilities.hasTransport(TRANSPORT_WIFI) || capabilities.hasTransport(
                    TRANSPORT_CELLULAR
                )
            ) {
            }
        }
        // The request lists both transports, and a network offering either one matches it.
        val myNetworkRequest = NetworkRequest.Builder()
            .addTransportType(TRANSPORT_WIFI)
            .addTransportType(TRANSPORT_CELLULAR)
            .build()
        // The previous callback is unregistered before the new one is registered, so repeated QR
        // requests do not stack callbacks. The exception thrown for an already-unregistered
        // callback is swallowed.
        networkCallback?.let {
            try {
                connectManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
        }
        val callback = object : NetworkCallback() {
            // onAvailable runs on a ConnectivityManager thread, not on Main.
            // subscribeWebSockShopizer only launches into presenterScope from here.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                reconnectAttemptsLeft = 5
                Log.i(TAG, "Internet connected")
                subscribeWebSockShopizer()
            }

            // Losing a network only logs, and the subscription is left as it is.
            override fun onLost(network: Network) {
                super.onLost(network)
                Log.i(TAG, "Network lost")
            }
        }
        networkCallback = callback
        // A matching network that is already up is reported through onAvailable soon after
        // registration, so this also starts the first subscription. With Wi-Fi and cellular both
        // up, onAvailable fires once per network and the second subscribe replaces the first.
        connectManager.registerNetworkCallback(myNetworkRequest, callback)
    }

    /**
     * The request runs on IO, and the result is handled back on the caller's dispatcher, which is
     * Main when launched from init. Both failure kinds show the generic error and leave userId
     * untouched.
     */
    suspend fun getUserId() {
        val token = sdk.getAccessToken().toToken()
        // token.orEmpty() sends an empty string when the sdk has no token.
        when (val result = withContext(Dispatchers.IO) {
            getUserIdUseCase.executeCoroutineSafe(token.orEmpty())
        }) {
            is ResultWrapper.GenericError -> viewState.showError()
            ResultWrapper.NetworkError -> viewState.showError()
            is ResultWrapper.Success -> {
                userId = result.value.id
            }
        }
    }

    private fun showMainScreen() {
        viewState.setAppearanceAssessmentView()
    }

    fun setContinueVisualDiagnosisView(action: String) {
        viewState.setContinueVisualDiagnosisView(action)
    }

    /**
     * Refreshes the server state when the view starts, unless the last recorded screen state is
     * terminal. With no recorded state it always refreshes.
     */
    fun onViewStarted() {
        if (currentScreenSocketState == null || !currentScreenSocketState!!.isTerminal()) {
            presenterScope.launch { getActualSocketState() }
        }
    }

    /**
     * Both failure kinds become null, so callers cannot tell a network error from a server error.
     * requestResultTest and getModelPreoffer below map their results the same way.
     */
    private suspend fun getDeviceInfoForVisualDiagnostic(
        sellSessionId: String,
        token: String?,
    ): SellSessionDTO? =
        when (val result =
            getDeviceInfoForVisualDiagnosticUseCase.executeCoroutineSafe(sellSessionId, token)) {
            is ResultWrapper.NetworkError -> null
            is ResultWrapper.GenericError -> null
            is ResultWrapper.Success -> result.value
        }

    /**
     * Used only by the SUCCESS_DIAGNOSTIC branch to fetch the visual test results.
     */
    private suspend fun requestResultTest(
        sellSessionId: String, token: String,
    ): VisualTestsResultDTO? =
        when (val result =
            requestResultTestUseCase.executeCoroutineSafe(sellSessionId, token)) {
            is ResultWrapper.NetworkError -> null
            is ResultWrapper.GenericError -> null
            is ResultWrapper.Success -> result.value
        }

    /**
     * Builds the label shown with offers and errors. Example: manufacturer "A", model "B" and
     * storage 128 give "A B, 128 ГБ". A failed request gives an empty string, and a missing
     * manufacturer or model leaves that slot empty, as in " B, 128 ГБ".
     */
    private suspend fun requestModelDescription(): String {
        val receivedModel = getModelPreoffer(
            sellSessionId = sdk.saleId,
            accessToken = sdk.getAccessToken().toToken()
        )

        if (receivedModel == null) {
            return ""
        } else {
            val manufacturer = receivedModel.manufacturer ?: ""
            val model = receivedModel.model ?: ""
            val storage = receivedModel.storage

            return "$manufacturer $model, ${storage.toString()} ГБ"
        }
    }

    /**
     * Handles one socket event. A PREPARED event that arrives before the session has started is
     * ignored entirely, including the system-bar step. The bars then follow the transition from
     * currentState to event: leaving a fullscreen screen-photo step shows them, entering one hides
     * them, and no change leaves them alone.
     */
    suspend fun setVisualDiagnosticState(event: WebSocketDTO) {
        if ((!isVisualDiagnosticStarted && event.eventType == EventType.VISUAL_TEST_PREPARED))
            return
        if (currentState != null && currentState!!.isFullscreenTest() && !event.isFullscreenTest())
            withContext(Dispatchers.Main) {
                viewState.showSystemBars()
            }
        else if ((currentState == null || !currentState!!.isFullscreenTest()) && event.isFullscreenTest())
            withContext(Dispatchers.Main) {
                viewState.hideSystemBars()
            }

        // Dispatches by entity type and then by event type. Combinations not listed here do
        // nothing.
        when (event.entityType) {
            EntityType.VISUAL_TEST -> {
                when (event.eventType) {
                    EventType.PROCEED -> {
                        isVisualDiagnosticStarted = true
                        Log.e("PROCEED", "старт сессии")
                    }

                    // The bars hidden here are not seen by isFullscreenTest, so a following
                    // non-fullscreen event does not show them again. Only a later explicit
                    // showSystemBars, as in the success and waiting branches, brings them back.
                    EventType.SESSION_START -> {
                        isVisualDiagnosticStarted = true
                        Log.e("SESSION_START", "старт сессии")
                        withContext(Dispatchers.Main) { viewState.hideSystemBars() }
                    }

                    // Only logs. The screen stays as it is and the socket stays open.
                    EventType.DIAGNOSTIC_SESSION_TERMINATED -> {
                        Log.e(
                            "DIAGNOSTIC_SESSION_TERMINATED",
                            "диагностика терминатед"
                        )

                        Log.e(
                            "Проверка",
                            "не пройдена блок отмены диагностики"
                        )
                    }

                    // Each step type is shown on Main. Types other than the three listed are
                    // ignored.
                    EventType.VISUAL_TEST_PREPARED -> {
                        Log.e(
                            "VISUAL_TEST_PREPARED",
                            "подготовка к визуальной"
                        )
                        when (event.type) {
                            TestType.SCREEN_PHOTO -> {
                                // показываю визуальные тесты включая экран телефона
                                withContext(Dispatchers.Main) {
                                    // The state is recorded on Main in the same block that shows
                                    // the step, so both change together.
                                    currentScreenSocketState = EventType.VISUAL_TEST_PREPARED
                                    showScreenPhotoStep(event)
                                }
                            }

                            TestType.BODY_PHOTO -> {
                                Log.e(
                                    "BODY_PHOTO",
                                    "сфоткать корпус телефона"
                                )
                                withContext(Dispatchers.Main) {
                                    showBodyPhotoStep()
                                }
                            }

                            TestType.VIDEO -> {
                                Log.e(
                                    "BODY_PHOTO",
                                    "видео"
                                )
                                withContext(Dispatchers.Main) {
                                    showVideoStep()
                                }
                            }

                            else -> {

                            }
                        }
                    }

                    // Fetches the test results and the session data one after the other. Then, if
                    // the store enables call delivery, it asks the sdk to update its state before
                    // building the timer screen.
                    EventType.SUCCESS_DIAGNOSTIC -> {
                        val saleId = sdk.saleId
                        val accessToken = sdk.getAccessToken().toToken().orEmpty()
                        val result = requestResultTest(saleId, accessToken)
                        val dataDevice = getDeviceInfoForVisualDiagnostic(saleId, accessToken)

                        // checkStoreConfig answers from its per-channel cache after the first
                        // successful lookup, so later success events do not hit the server for the
                        // same channel.
                        if (checkStoreConfig()) {
                            sdk.checkTypeForChangeState()
                        }
                        val model = requestModelDescription()
                        Log.e("model model", model)
                        // If either request fails, the error screen is shown. When no earlier
                        // getActualSocketState has set offerParams, defaults with the model are used.
                        if (result == null || dataDevice == null) {
                            withContext(Dispatchers.Main) {
                                viewState.showDiagnosticError(
                                    offerParams ?: OfferParameters(
                                        modelDescription = model,
                                        visualRating = "?",
                                        techRating = "",
                                        isSelfBuyout = false
                                    )
                                )
                                viewState.showSystemBars()
                            }
                        } else {
                            val sessionResultData = AppearanceUiState.Data(result, dataDevice)

                            // A null functionalCivi becomes an empty techRating here, while a null
                            // visualCivi becomes "?".
                            offerParams =
                                OfferParameters(
                                    modelDescription = model,
                                    visualRating = sessionResultData.sellData.visualCivi?.toString() ?: "?",
                                    techRating = sessionResultData.sellData.functionalCivi?.toString() ?: "",
                                    isSelfBuyout = dataDevice.selfBuyout ?: false
                                )

                            // Both intervals are derived from expiredPeriod with integer
                            // arithmetic. Example: 180 gives 180/3*1000 = 60000 and 180*1000-60000
                            // = 120000; 200 gives 66000 and 134000. With no expiredPeriod, the
                            // defaults are 60000 and 120000.
                            val resendInterval = (event.expiredPeriod?.div(3)?.times(1000)) ?: 60000
                            val minTimeBeforeClose =
                                (event.expiredPeriod?.times(1000)?.minus(resendInterval)) ?: 120000

                            withContext(Dispatchers.Main) {
                                // offerParams was assigned just above in this branch, so it is
                                // non-null here.
                                viewState.showWaitTimer(offerParams!!, resendInterval, minTimeBeforeClose)
                                viewState.showSystemBars()
                            }
                        }
                    }

                    EventType.SELL_FAILED -> {
                        withContext(Dispatchers.Main) {
                            viewState.showSellFailed()
                        }
                    }

                    // WAITING_RESULT changes the screen only once the event carries a timer start;
                    // earlier events of this type are ignored.
                    EventType.WAITING_RESULT -> {
                        if (!event.timerStarted.isNullOrEmpty()) {
                            withContext(Dispatchers.Main) {
                                showWaitEstimateProgress(event)
                                viewState.showSystemBars()
                            }
                        }
                    }

                    // The socket is closed after the refused screen, so no later event replaces
                    // that screen. FRAUD below follows the same order.
                    EventType.CLIENT_REFUSED -> {
                        withContext(Dispatchers.Main) {
                            viewState.showRefusedState()
                        }
                        closeSocket()
                    }

                    EventType.FRAUD -> {
                        withContext(Dispatchers.Main) {
                            viewState.showFraudState()
                        }
                        closeSocket()
                    }

                    // The operator message is skipped when the recorded screen state is
                    // SESSION_START, MESSAGE_FROM_OPERATOR or PROCEED. Because this class assigns
                    // only VISUAL_TEST_PREPARED, the message shows whenever the state is null or
                    // that value.
                    EventType.MESSAGE_FROM_OPERATOR -> {
                        if (currentScreenSocketState != EventType.SESSION_START &&
                            currentScreenSocketState != EventType.MESSAGE_FROM_OPERATOR &&
                            currentScreenSocketState != EventType.PROCEED
                        )
                            withContext(Dispatchers.Main) {
                                viewState.showMessageFromOperator()
                            }
                    }

                    else -> {}
                }
            }

            EntityType.OFFER -> {
                when (event.eventType) {
                    // A new price triggers a full refresh, which shows the offer and closes the
                    // socket once a price or grade is present.
                    EventType.OFFER_PRICE_RECEIVED -> {
                        getActualSocketState()
                    }

                    else -> {}
                }
            }

            // Any SELL_PHONE event other than SELL_FAILED counts as an accepted offer, and the
            // socket is closed on Main right after.
            EntityType.SELL_PHONE -> {
                when (event.eventType) {
                    EventType.SELL_FAILED -> {
                        withContext(Dispatchers.Main) {
                            viewState.showSellFailed()
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            viewState.b2bOfferAccepted()
                            closeSocket()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The disconnect is launched on its own and is not awaited, so the job cancellations below go
     * ahead without waiting for it. When getActualSocketState runs inside stateSocketJob and calls
     * this method, it cancels its own job, and nothing follows that call there.
     */
    fun closeSocket() {
        stompDisconnect()
        jobSocket?.cancel()
        jobSocket = null
        stateSocketJob?.cancel()
        stateSocketJob = null
    }

    /**
     * Does nothing while an earlier refresh is still active, so repeated triggers do not stack
     * requests.
     */
    fun getStateSocket() {
        val currentJob = stateSocketJob
        if (currentJob?.isActive == true) return
        // Runs on IO in a scope of its own, which is why getActualSocketState switches to Main for
        // every view call.
        stateSocketJob = CoroutineScope(Dispatchers.IO).launch { getActualSocketState() }
    }

    private suspend fun getModelPreoffer(
        sellSessionId: String,
        accessToken: String?,
    ): BestPreofferPrice? = when (val result =
        getModelPreofferUseCase.executeCoroutineSafe(sellSessionId, accessToken)) {
        is ResultWrapper.NetworkError -> null
        is ResultWrapper.GenericError -> null
        is ResultWrapper.Success -> result.value
    }

    /**
     * Launched in a new scope not tied to presenterScope, so the disconnect still runs when
     * onDestroy has just cancelled that scope.
     */
    private fun stompDisconnect() {
        CoroutineScope(Dispatchers.Main).launch { webSockRepo?.disconnectStomp() }
    }

    /**
     * Requests the QR code of type VISUAL and shows it with _action, or with an empty string when
     * it is null. Only after a successful request does it start watching the network, and that is
     * what subscribes the socket. Both failure kinds show the error and start no watch.
     */
    suspend fun getQRCode(_action: String? = action) {
        val saleId = sdk.saleId
        val token = sdk.getAccessToken().toToken()
        when (val result = withContext(Dispatchers.IO) {
            getQrCodeUseCase.executeCoroutineSafe(saleId, "VISUAL", token.orEmpty())
        }) {
            is ResultWrapper.GenericError -> viewState.showError()
            ResultWrapper.NetworkError -> viewState.showError()
            is ResultWrapper.Success -> {
                viewState.showQR(
                    convertStringToBitmap(result.value.qrCode),
                    _action ?: ""
                )
                checkNetworkAvailableAndConnectToWebSocket()
            }
        }
    }

    /**
     * The server string is decoded with Base64.DEFAULT into image bytes, and BitmapFactory turns
     * those bytes into the bitmap.
     */
    private fun convertStringToBitmap(qrString: String?): Bitmap {
        val decodedBytes = Base64.decode(qrString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * Teardown order: disconnect, cancel the refresh job, then cancel presenterScope, which also
     * stops the socket subscription. Unregistering follows, and networkCallback is cleared in
     * finally so that a failed unregister leaves no stale reference.
     */
    override fun onDestroy() {
        stompDisconnect()
        stateSocketJob?.cancel()
        presenterScope.cancel()
        try {
            val connectManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as ConnectivityManager
            networkCallback?.let { cb -> connectManager.unregisterNetworkCallback(cb) }
        } catch (e: Exception) {
        } finally {
            networkCallback = null
        }
        super.onDestroy()
    }

    fun showNeedMoreTime() =
        viewState.showNeedMoreTime()

    /**
     * showDiagnosticError, showOffer and showTwoMinTimer all need offerParams to have been set by
     * getActualSocketState or a successful SUCCESS_DIAGNOSTIC first.
     */
    fun showDiagnosticError() =
        viewState.showDiagnosticError(offerParams!!)

    fun showOfferError() =
        viewState.showOfferError()

    fun showOffer() =
        viewState.showOffer(offerParams!!)

    fun showTwoMinTimer(time: Int) =
        viewState.showTwoMinTimer(offerParams!!, time)

    /**
     * The socket is closed after the screen change, so later events cannot replace this screen.
     */
    fun noOnePartnerABuyPhone() {
        viewState.noOnePartnerABuyPhone()
        closeSocket()
    }

    /**
     * Failures are ignored without telling the user. The progress indicator is hidden whatever the
     * result.
     */
    suspend fun checkOrderIsExist() {
        // This lookup uses sdk.token, while most other requests here use sdk.getAccessToken().
        // Missing tokens become an empty string.
        try {
            when (
                val result = checkOrderIsExistUseCase.executeCoroutineSafe(
                    sdk.saleId, sdk.token.toToken().orEmpty()
                )
            ) {
                is ResultWrapper.GenericError -> Unit
                ResultWrapper.NetworkError -> Unit
                is ResultWrapper.Success -> {
                    val orders = result.value
                    // Picks the first order whose tariff is BASE or PREMIUM. If one is found, its
                    // report is downloaded; otherwise, including for an empty list, the buy-order
                    // screen opens.
                    val findTypeReport = orders.find {
                        it.reportTariff.tariff == FragmentBuyOrder.ORDER_TYPE_BASE ||
                                it.reportTariff.tariff == FragmentBuyOrder.ORDER_TYPE_PREMIUM
                    }
                    if (findTypeReport != null) {
                        viewState.downloadFile(findTypeReport.reportUid)
                        context.createToast(
                            "Файл сохранен в папку Загрузки"
                        )
                    } else {
                        viewState.showFragmentBuyOrder()
                    }
                }
            }
            withContext(Dispatchers.Main) { hideProgressBar() }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns whether call delivery is enabled for the current channel, and a null channel is
     * keyed as the empty string. Failures return false without caching, so the next call asks
     * again. A success that lacks the flag is cached as false.
     */
    suspend fun checkStoreConfig(): Boolean {
        val token = sdk.token.toToken()
        val channel = getChannel().orEmpty()

        cachedCallDeliveryByStore[channel]?.let { cached ->
            return cached
        }

        val response = withContext(Dispatchers.IO) {
            checkStoreConfigUseCase.executeCoroutineSafe(token.orEmpty(), channel)
        }
        return when (response) {
            is ResultWrapper.GenericError -> {
                false
            }

            ResultWrapper.NetworkError -> {
                false
            }

            is ResultWrapper.Success -> {
                val callDelivery = response.value.callDeliveryEnabled ?: false
                cachedCallDeliveryByStore[channel] = callDelivery
                callDelivery
            }
        }
    }

    /**
     * Runs on IO in a new scope unrelated to presenterScope, so onDestroy does not cancel it.
     * Results other than success are dropped without telling the user.
     */
    fun downloadFile(reportUid: String, uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getReportUseCase.executeCoroutineSafe(reportUid, sdk.token.toToken().orEmpty())) {
                is ResultWrapper.Success -> saveFile(result.value.data, uri)
                else -> Unit
            }
        }
    }

    /**
     * Decodes the Base64 report text and writes the bytes to the uri through the application's
     * content resolver. A null uri does nothing, and only an IOException is caught.
     */
    private fun saveFile(input: String, uri: Uri?) {
        try {
            uri?.let {
                context.applicationContext.contentResolver.openOutputStream(it)?.use { fileOutputStream ->
                    fileOutputStream.write(Base64.decode(input, Base64.DEFAULT))
                    fileOutputStream.flush()
                }
                context.createToast(
                    "Файл сохранен в папку Загрузки"
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun callOfferAccepted() {
        // The server's offerAccepted call returns no body, so the accepted offer is shown through
        // acceptOffer.
        CoroutineScope(Dispatchers.Main).launch { acceptOffer() }
    }

    /**
     * Shows progress, accepts the offer on IO, shows either the accepted view or the error, then
     * hides progress. Any exception goes to the catch block, which logs it and shows the error.
     */
    suspend fun acceptOffer() {
        val saleId = sdk.saleId
        val token = sdk.token.toToken()
        try {
            viewState.setVisibleProgressBar(visibility = true)
            val response = withContext(Dispatchers.IO) {
                acceptOfferUseCase.executeCoroutineSafe(saleId, token.orEmpty())
            }
            when (response) {
                is ResultWrapper.NetworkError -> viewState.showError()
                is ResultWrapper.GenericError -> viewState.showError()
                is ResultWrapper.Success -> {
                    viewState.b2bOfferAccepted()
                }
            }
            viewState.setVisibleProgressBar(visibility = false)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            viewState.showError()
        }
    }

    suspend fun getChannel(): String? {
        return sdk.getChannel()
    }

    fun getCurrentBuildType(): ReleaseType = sdk.currentBuildType

    /**
     * Only a prepared screen-photo visual test counts as fullscreen. setVisualDiagnosticState uses
     * this check on both the previous and the new event.
     */
    private fun WebSocketDTO.isFullscreenTest() =
        entityType == EntityType.VISUAL_TEST &&
                eventType == EventType.VISUAL_TEST_PREPARED &&
                type == TestType.SCREEN_PHOTO

    // Appearance Assessment: System Bars Show
    internal fun showSystemBars() {
        // Paired with hideSystemBars below, which calls hideSystemBars on the same view.
        viewState.showSystemBars()
    }

    // Appearance Assessment: System Bars Hide
    internal fun hideSystemBars() {
        // Reverses showSystemBars above; which one runs last decides whether the bars show.
        viewState.hideSystemBars()
    }

    // Appearance Assessment: Show Proceed Visual Diagnostic
    internal fun showBodyPhotoStep() {
        // showVideoStep makes this same call, so both steps share one view.
        viewState.showProceedVisualDiagnostic()
    }

    // Appearance Assessment: Show Visual Diagnostic Layout
    internal fun showScreenPhotoStep(
        socketEventData: WebSocketDTO
    ) {
        // When details is missing, the colours are passed as null and the character as an empty
        // string.
        viewState.showVisualDiagnosticLayout(
            socketEventData.details?.backgroundColor,
            socketEventData.details?.character.orEmpty(),
            socketEventData.details?.characterColor
        )
    }

    // Appearance Assessment: Show Proceed Visual Diagnostic
    internal fun showVideoStep() {
        // Same call as showBodyPhotoStep; the two steps give the same result.
        viewState.showProceedVisualDiagnostic()
    }

    // Appearance Assessment: Wait Estimate Progress (8 Min)
    internal fun showWaitEstimateProgress(
        socketEventData: WebSocketDTO
    ) {
        // A missing expiredPeriod defaults to 480 here, a different fallback from the timer
        // defaults used on SUCCESS_DIAGNOSTIC.
        viewState.showWaitEstimateProgressEightMin(
            TimeModel(
                socketEventData.timerStarted,
                socketEventData.timestamp,
                socketEventData.expiredPeriod ?: 480
            )
        )
    }

    // Appearance Assessment: Refused
    internal fun showRefusedState() {
        viewState.showRefusedState()
    }

    // Appearance Assessment: Fraud State
    internal fun showFraudState() {
        viewState.showFraudState()
    }

    // Appearance Assessment: Message From Operator
    internal fun showMessageFromOperator() {
        viewState.showMessageFromOperator()
    }

    // Appearance Assessment: Sell Failed
    internal fun setVisualDiagnosticState15() {
        viewState.showSellFailed()
    }

    // Appearance Assessment: Sell Failed
    internal fun setVisualDiagnosticState16() {
        viewState.showSellFailed()
    }

    internal suspend fun loadUserId() {
        getUserId()
    }

    internal fun hideProgressBar() = viewState.setVisibleProgressBar(false)

    /**
     * Unlike downloadFile, this runs in the caller's coroutine. It hides the progress bar on Main
     * after any result, and failures are dropped without a message.
     */
    internal suspend fun downloadReportFile(reportUid: String, uri: Uri) {
        val accessToken = sdk.getAccessToken().toToken().orEmpty()
        when(val responseWrapper = getReportUseCase.executeCoroutineSafe(reportUid, accessToken)) {
            is ResultWrapper.NetworkError -> {}
            is ResultWrapper.GenericError -> {}
            is ResultWrapper.Success -> {
                val fileData = responseWrapper.value
                saveFile(fileData.data, uri)
            }
        }
        withContext(Dispatchers.Main) { viewState.setVisibleProgressBar(visibility = false) }
    }

    /**
     * Does nothing when no offer data exists yet, so unlike showDiagnosticError it cannot fail on
     * a null offerParams.
     */
    internal fun showDiagnosticErrorIfOffered() {
        offerParams?.let { viewState.showDiagnosticError(it) }
    }

    /**
     * fetchStoreConfig, getQRCodeResponse and getUserIdResponse return the raw ResultWrapper, so
     * the caller handles every outcome. They also skip the caching, dispatcher switches and view
     * calls of the methods above.
     */
    internal suspend fun fetchStoreConfig(token: String, storeCode: String): ResultWrapper<StoreTokenResponse> =
        checkStoreConfigUseCase.executeCoroutineSafe(token, storeCode)

    internal suspend fun getQRCodeResponse(
        saleId: String,
        action: String,
        token: String
    ) = getQrCodeUseCase.executeCoroutineSafe(
        saleId,
        action,
        token
    )

    internal suspend fun getUserIdResponse(token: String) =
        getUserIdUseCase.executeCoroutineSafe(token)

    internal fun showSellFailed() {
        viewState.showSellFailed()
    }
}
