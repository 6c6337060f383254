/*
 * Drives a phone-login screen. The `phone` setter revalidates input and pushes the result into the
 * bindable `dataIsValid` flag. `authorization` and `sendSms` run use cases on the IO dispatcher
 * and map each `ResultWrapper` into `UIState` values. These values are emitted through `showData`
 * into one state flow that the screen observes.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import android.app.Application
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.BR
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.OutAuthEntity
import com.ralmefen.diagnosticsdk.entity.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.usecase.AuthorizePhoneUseCase
import com.ralmefen.diagnosticsdk.usecase.SendNewSmsUseCase
import ru.landalix.android.presentation.ui.util.DatabindingObservable
import com.ralmefen.diagnosticsdk.utils.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(app: Application): DatabindingObservable(app) {

    /**
     * Both use cases below share this instance's `shopizerService`, fetched once when the view
     * model is built.
     */
    val sdk = DiagnosticSdk.getSdkInstance()

    var userAuthUseCase = AuthorizePhoneUseCase(sdk.shopizerService)
    var sendNewSmsUseCase = SendNewSmsUseCase(sdk.shopizerService)

    /**
     * Only `showData` writes this, and `uiState` exposes it read-only.
     */
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)

    val uiState: StateFlow<UIState>
        get() = _uiState


    /**
     * Through `BR.dataIsValid`, data-binding layouts re-read this flag each time the setter runs.
     */
    @get:Bindable
    var dataIsValid = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dataIsValid)
        }

    /**
     * Every assignment, even of an unchanged value, revalidates and so fires a binding
     * notification.
     */
    var phone: String = ""
        set(value) {
            field = value
            invalidateFields()
        }

    fun showData(data: UIState) {
        _uiState.value = data
    }

    private fun invalidateFields() {
        dataIsValid = validatePhone()
    }

    /**
     * Only the length is checked: "9001234567" passes and "+79001234567" (12 characters) fails,
     * whatever characters are used.
     */
    fun validatePhone(): Boolean {
        return phone.length == 10
    }

    fun authorization() {
        // Because `checkUser` suspends, it runs on IO here, so its state updates are made from a
        // background thread.
        viewModelScope.launch(Dispatchers.IO) {
            checkUser()
        }
    }

    fun sendSms(token: String? = null) {
        // Loading is set on the caller's thread before the request is launched.
        showData(UIState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = sendNewSmsUseCase.executeCoroutineSafe(phone, token)
            if (result is ResultWrapper.NetworkError) {
                showData(UIState.Error(message = "Ошибка соединения с сервером"))
            } else if (result is ResultWrapper.GenericError) {
                showData(UIState.Error(message = "Неверные данные"))
            } else if (result is ResultWrapper.Success<*>) {
                // A success result is cast to `SmsCodeResult`, and any `resultCode` other than
                // "SUCCESS" becomes an error state.
                val dataAuthEntity = result.value as SmsCodeResult
                val code = dataAuthEntity.resultCode

                if (code == "SUCCESS") {
                    val verifyNum = dataAuthEntity.verifyNum
                    val sessionId = dataAuthEntity.sessionId
                    // This bundle marks the user as not existing and adds `verifyNum` for the
                    // code-entry step.
                    showData(
                        UIState.Success(
                            bundle = bundleOf(
                                "userSessionId" to sessionId,
                                "isUserExist" to false,
                                "verifyNum" to verifyNum,
                                "phone" to phone,
                            )
                        )
                    )
                } else {
                    showData(UIState.Error(message = "Проблема с получением нового кода"))
                }
            }
        }

    }

    suspend fun checkUser() {
        showData(UIState.Loading)
        // The existing-user flag and the extra-auth flag in `OutAuthEntity` decide the outcome.
        val result = userAuthUseCase.executeCoroutineSafe(phone)
        if (result is ResultWrapper.GenericError) {
            showData(UIState.Error(message = "Ошибка сервера"))
        } else
            if (result == ResultWrapper.NetworkError) {
                showData(UIState.Error(message = "Ошибка соединения с сервером"))
            } else if (result is ResultWrapper.Success<*>) {
                val dataAuthEntity = result.value as OutAuthEntity
                val userExist = dataAuthEntity.userExist
                val authRequired = dataAuthEntity.additionalAuthRequired
                // An existing user without extra auth gets a session bundle, an unknown user gets
                // `Success` with its default bundle, and an existing user needing extra auth gets
                // an error.
                if (userExist && !authRequired) {
                    val sessionId = dataAuthEntity.sessionId
                    showData(
                        UIState.Success(
                            bundle = bundleOf(
                                "userSessionId" to sessionId,
                                "isUserExist" to true,
                                "phone" to phone,
                            )
                        )
                    )
                } else if (!userExist) {
                    showData(UIState.Success())
                } else {
                    showData(UIState.Error(message = "Ошибка сервера"))
                }
            }
    }

    /**
     * The captcha token is sent to `SendNewSmsUseCase` along with the current `phone`.
     */
    fun checkCaptchaToken(token: String) {
        sendSms(token)
    }
}
