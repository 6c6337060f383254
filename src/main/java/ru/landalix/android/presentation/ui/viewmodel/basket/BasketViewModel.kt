/*
 * Holds the basket screen's state as one UIState flow that the UI observes, and serves the basket
 * links, product count and stored tokens read from LocalDataStorageManager. Phone login has two
 * paths: checkUser runs an Rx use case, while sendSms and the token refresh run as coroutines, and
 * all of them report through showData. On success the UI gets a Bundle whose "type" key ("confirm"
 * or "code") picks the next step, and on failure it gets an Error with a fixed message.
 * refreshToken exchanges the stored refresh token and stores the new access and refresh tokens.
 */
package ru.landalix.android.presentation.ui.viewmodel.basket

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.AuthorizeUseCase
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase
import ru.landalix.android.domain.usecases.SendNewSmsUseCase
import ru.landalix.android.presentation.ui.enums.UIState

class BasketViewModel : ViewModel() {

    init {
        // The dependencies are injected here, so every @Inject field can be used once construction
        // finishes. The lateinit fields have no initializers, so the injected values are not
        // overwritten after this block.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    @Inject
    lateinit var getBasketUseCase: GetBasketUseCase
    @Inject
    lateinit var storeManager: LocalDataStorageManager
    @Inject
    lateinit var sendNewSmsUseCase: SendNewSmsUseCase
    @Inject
    lateinit var refreshAccessTokenUseCase: RefreshAccessTokenUseCase
    @Inject
    lateinit var userAuthUseCase: AuthorizeUseCase

    /**
     * The screen starts in Loading until an operation calls showData.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Loading)
    val uiState: StateFlow<UIState> = _uiState

    /**
     * Every result path writes through this single setter. Setting a MutableStateFlow value works
     * from any thread, including the IO coroutines in sendSms.
     */
    fun showData(data: UIState) {
        _uiState.value = data
    }

    suspend fun getBasketUrl(): String {
        val cartId = storeManager.getCartId()
        return "https://market.example/cart/$cartId?mobileapp"
    }

    /**
     * Uses the same stored cart id as getBasketUrl, but builds the checkout path, for a logged-in
     * user.
     */
    suspend fun getBasketUrlLogined(): String {
        val cartId = storeManager.getCartId()
        return "https://market.example/checkout/$cartId?mobileapp"
    }

    suspend fun getProductCount(): Int {
        // A missing stored count is reported as 0.
        return storeManager.getProductCount() ?: 0
    }

    /**
     * Loading is set when the Rx chain is subscribed, and the result is handled in the doOnSuccess
     * and doOnError side effects. The callbacks passed to subscribe are empty, so nothing else
     * reacts.
     */
    fun checkUser(phone: String) {
        userAuthUseCase.execute(phone)
            .doOnSubscribe { showData(UIState.Loading) }
            .doOnSuccess {
               // A user that exists and needs no additional auth goes to "confirm" with its
               // session id. A user that does not exist goes to "code". An existing user that
               // needs additional auth falls to the error branch.
               if (it.userExist && !it.additionalAuthRequired) {
                    showData(
                        UIState.Success(bundle = bundleOf(
                            "type" to "confirm",
                            "userSessionId" to it.sessionId,
                            "isUserExist" to true,
                            "phone" to phone
                        ))
                    )
                } else if (!it.userExist) {
                    showData(
                        UIState.Success(
                        bundle = bundleOf(
                            "type" to "code",
                            "phone" to phone,
                        )
                        ))
                } else {
                    showData(UIState.Error("Ошибка сервера"))
                }
            }
            .doOnError {
                when (it) {
                    is SocketTimeoutException -> {
                        showData(
                            UIState.Error(
                                "Ошибка соединения с сервером"
                            )
                        )
                    }
                    else -> {
                        // The match is exact, including the trailing space, so any other 401
                        // message text ends in the generic server error.
                        if (it.message == "HTTP 401 ") {
                            showData(UIState.Error("Неверные данные"))
                        } else {
                            showData(
                                UIState.Error(
                                    "Ошибка сервера"
                                )
                            )
                        }
                    }
                }
            }
            .subscribe({}, {})

    }

    /**
     * Loading is set before the coroutine starts, so the UI shows it before the network call.
     */
    fun sendSms(phone: String, token: String? = null) {
        showData(UIState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = sendNewSmsUseCase.executeCoroutineSafe(phone, token)
            when (result) {
                is ResultWrapper.NetworkError -> {
                    showData(
                        UIState.Error(
                            "Ошибка соединения с сервером"
                        )
                    )
                }
                is ResultWrapper.GenericError -> {
                    showData(UIState.Error("Неверные данные"))
                }
                is ResultWrapper.Success -> {
                    // Only the result code "SUCCESS" leads to "confirm", with isUserExist false
                    // and the verifyNum returned by the server. Any other code shows the new-code
                    // error. A result that is none of the three handled kinds leaves the state at
                    // Loading.
                    when (result.value.resultCode) {
                        "SUCCESS" -> {
                            showData(
                                UIState.Success(
                                   bundle = bundleOf(
                                       "type" to "confirm",
                                       "userSessionId" to result.value.sessionId,
                                       "isUserExist" to false,
                                       "verifyNum" to result.value.verifyNum,
                                       "phone" to phone
                                   )
                                )
                            )
                        }
                        else -> {
                            showData(UIState.Error("Проблема с получением нового кода"))
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns non-null only on Success. On a network or generic error it first publishes an Error
     * state and then returns null.
     */
    private suspend fun refreshAccessToken(token: String?): RefreshTokenData? {
        var result: RefreshTokenData? = null
        when (val response = refreshAccessTokenUseCase.executeCoroutineSafe(token)) {
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("Ошибка соединения с сервером"))
            }
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("Неверные данные"))
            }
            is ResultWrapper.Success -> {
                result = response.value
            }
            else -> {
            }
        }
        return result
    }

    suspend fun refreshToken(): String? {
        return try {
            val refreshToken = storeManager.getRefreshToken()
            val newTokens = refreshAccessToken(refreshToken)
            if (newTokens != null) {
                // The access token is saved before the refresh token. If the second save throws,
                // the catch below returns null while the new access token is already stored.
                storeManager.saveAccessToken(newTokens.accessToken)
                storeManager.saveRefreshToken(newTokens.refreshToken)
                newTokens.accessToken
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception from storage or the refresh is recorded in Crashlytics and becomes a
            // null result, so callers never see it thrown.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Runs the same flow as sendSms, but always passes a non-null captcha token.
     */
    fun checkCaptchaToken(phone: String, token: String) {
        sendSms(phone, token)
    }

    suspend fun getStoredAccessToken(): String? {
        return storeManager.getAccessToken()
    }

    suspend fun getStoredRefreshToken(): String? {
        return storeManager.getRefreshToken()
    }

}
