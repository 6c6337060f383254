/*
 * Drives a phone-number login screen. The view assigns phoneDigits, which revalidates the number
 * and pushes dataIsValid to data binding, and then starts either checkUser or sendSms. Both
 * requests report progress and outcome only through the uiState flow, which moves to Loading and
 * then to Success or Error. checkUser runs an Rx chain on the authorization use case, while
 * sendSms runs a coroutine on the IO dispatcher.
 */
package ru.landalix.android.presentation.ui.viewmodel.login

import android.annotation.SuppressLint
import android.app.Application
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.AuthorizeUseCase
import ru.landalix.android.domain.usecases.SendNewSmsUseCase
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.DatabindingObservable
import java.net.SocketTimeoutException
import javax.inject.Inject

class LoginViewModel(app: Application) : DatabindingObservable(app) {

    /**
     * Bound by the layout. The setter raises the change notification, so the view updates every
     * time validation reruns.
     */
    @get:Bindable
    var dataIsValid: Boolean = false
        set(value) {
            field = value
            // Generated binding id of dataIsValid
            notifyPropertyChanged(4)
        }

    /**
     * Starts as Empty, and only showData writes it. Collectors of uiState see just the latest
     * state.
     */
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)
    val uiState: StateFlow<UIState> = _uiState

    fun showData(data: UIState) {
        _uiState.value = data
    }

    @Inject
    lateinit var userAuthUseCase: AuthorizeUseCase

    @Inject
    lateinit var sendNewSmsUseCase: SendNewSmsUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    var phoneDigits: String = ""
        set(value) {
            field = value
            // Every assignment revalidates, even one with the same value, so the binding is
            // notified again each time.
            invalidateFields()
        }

    init {
        // Runs in the constructor, so the lateinit use cases and storage manager are set before
        // any method can use them.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    private fun invalidateFields() {
        dataIsValid = validatePhone()
    }

    fun validatePhone(): Boolean {
        // Only the length is checked. For example, "9123456789" passes, while 9 or 11 characters
        // fail.
        return phoneDigits.length == 10
    }

    fun authorization() = checkUser()

    /**
     * A stored access token that is null or empty counts as not authorized.
     */
    suspend fun isUserAuthorized(): Boolean = !storeManager.getAccessToken().isNullOrEmpty()

    /**
     * Requests a new sms code for the entered phone number
     * @param token captcha token, if any
     * */
    fun sendSms(token: String? = null) {
        showData(UIState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            // A Success result can still carry a code other than "SUCCESS". That code is checked
            // separately and reported as an Error.
            when (val result = sendNewSmsUseCase.executeCoroutineSafe(phoneDigits, token)) {
                is ResultWrapper.Success -> {
                    if (result.value.resultCode == "SUCCESS") {
                        showData(
                            UIState.Success(
                                bundle = bundleOf(
                                    "userSessionId" to result.value.sessionId,
                                    "isUserExist" to false,
                                    "verifyNum" to result.value.verifyNum,
                                    "phone" to phoneDigits
                                )
                            )
                        )
                    } else showData(UIState.Error("Проблема с получением нового кода"))
                }
                is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
                is ResultWrapper.GenericError -> showData(UIState.Error("Неверные данные"))
            }
        }
    }

    /**
     * Send the phone number from client to server for checking the entry
     * to determine if the user is located in the system
     * */
    @SuppressLint("CheckResult")
    fun checkUser() {
        userAuthUseCase.execute(phoneDigits)
            .doOnSubscribe { showData(UIState.Loading) }
            .doOnSuccess { res ->
                when {
                    // An existing user who needs no extra step gets a bundle with isUserExist set
                    // to true. Unlike the bundle in sendSms, it has no verifyNum.
                    res.userExist && !res.additionalAuthRequired -> {
                        showData(
                            UIState.Success(
                                bundle = bundleOf(
                                    "userSessionId" to res.sessionId,
                                    "isUserExist" to true,
                                    "phone" to phoneDigits
                                )
                            )
                        )
                    }
                    // A new user gets Success with no bundle argument. An existing user who needs
                    // additional auth falls through to the Error branch.
                    !res.userExist -> {
                        showData(UIState.Success())
                    }
                    else -> showData(UIState.Error("Ошибка сервера"))
                }
            }
            .doOnError {
                when {
                    it is SocketTimeoutException -> showData(UIState.Error("Ошибка соединения с сервером"))
                    // The exception message must match exactly, trailing space included. Any other
                    // message falls through to the generic server error.
                    it.message == "HTTP 401 " -> showData(UIState.Error("Неверные данные"))
                    else -> showData(UIState.Error("Ошибка сервера"))
                }
            }.subscribe({}, {})
    }

    /**
     * Repeats the sms request and passes the captcha token through to the use case.
     */
    fun checkCaptchaToken(token: String) = sendSms(token)
}
