/*
 * View model for an SMS code confirmation screen, used both to log in an existing user and to
 * register a new one. sendNewSms requests a code, starts a 45-second countdown that hides the
 * resend button, and stores the attempt count and session id the server returns. Each change to
 * code re-checks it; for an existing user, four characters with attempts left start confirmCode at
 * once. confirmCode verifies the code, saves the tokens, merges the stored cart and reloads the
 * basket. Every step reports through uiState, and the bindable properties drive data binding.
 */
package ru.landalix.android.presentation.ui.viewmodel.login

import android.app.Application
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.utils.AuthEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.RegisterEvent
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent
import com.ralmefen.diagnosticsdk.utils.toMaskedPhone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.landalix.android.BR
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.ConfirmBySmsNewUserUseCase
import ru.landalix.android.domain.usecases.ConfirmBySmsUseCase
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.MergeCartUseCase
import ru.landalix.android.domain.usecases.SendNewSmsUseCase
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.DatabindingObservable

/**
 * The lateinit fields below are filled by the injection call in init, so none of them may be
 * touched before construction finishes.
 */
class LoginConfirmBySmsViewModel(val app: Application) : DatabindingObservable(app) {

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    @Inject
    lateinit var confirmBySmsUseCase: ConfirmBySmsUseCase

    @Inject
    lateinit var confirmBySmsNewUserUseCase: ConfirmBySmsNewUserUseCase

    @Inject
    lateinit var sendNewSmsUseCase: SendNewSmsUseCase

    @Inject
    lateinit var mergeCartUseCase: MergeCartUseCase

    @Inject
    lateinit var getBasketUseCase: GetBasketUseCase

    private var cTimer: CountDownTimer? = null
    /**
     * Remaining confirmation attempts as last reported by the server. The starting value -1 counts
     * as "attempts left", because verifyCountOfAttempts blocks only on exactly 0.
     */
    private var verifyNum: Int = -1
    private var isCodeError: Boolean = false
    private var isUserExist: Boolean = false
    /**
     * Filled only by a successful sendNewSms and sent back with the confirmation request.
     */
    var userSessionId: String = ""
    var phone: String = ""

    @Bindable
    var time: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.time)
        }

    fun getCTimer(): CountDownTimer? {
        return cTimer
    }

    fun setCTimer(cTimer: CountDownTimer?) {
        this.cTimer = cTimer
    }

    // Hides the resend button for 45 seconds while counting down the remaining seconds.
    fun startTimer() {
        buttonSmsVisibility = false
        // The timer runs 45000 ms and ticks every 1000 ms. onTick receives the remaining
        // milliseconds, so 12345 ms left is shown as "12".
        cTimer = object : CountDownTimer(45000, 1000) {
            override fun onTick(p0: Long) {
                time = (p0 / 1000).toString()
            }

            override fun onFinish() {
                buttonSmsVisibility = true
            }
        }.start()
    }

    var buttonSmsVisibility: Boolean = true
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonSmsVisibility)
        }

    /**
     * Notifying BR.codeError makes the binding re-read isCodeError().
     */
    fun setCodeError(value: Boolean) {
        isCodeError = value
        notifyPropertyChanged(BR.codeError)
    }

    @Bindable
    fun isCodeError(): Boolean {
        return isCodeError
    }


    @Bindable
    fun isUserExist(): Boolean {
        return isUserExist
    }

    fun setUserExist(value: Boolean) {
        isUserExist = value
        notifyPropertyChanged(BR.userExist)
    }

    /**
     * Setting a MutableStateFlow value is allowed from the IO coroutines that call this.
     * Collectors see only the latest state, and a value equal to the current one is not emitted
     * again.
     */
    fun showData(data: UIState) {
        _uiState.value = data
    }

    private val _uiState = MutableStateFlow<UIState>(UIState.Empty)
    val uiState: StateFlow<UIState> = _uiState

    fun getMaskedPhone(): String {
        return phone.toMaskedPhone()
    }

    init {
        // Fills every @Inject field; using one before this line throws
        // UninitializedPropertyAccessException.
        CiviMarketApp.instance.appComponent.inject(this)

    }

    /**
     * Every edit clears the error flag and re-validates. For example, typing the fourth digit of
     * "1234" with verifyNum 3 sets fieldsValid to true and, for an existing user, starts
     * confirmCode.
     */
    var code: String = ""
        set(value) {
            field = value
            setCodeError(false)
            invalidateFields()
        }

    /**
     * The token is sent with the resend request as a captcha token.
     */
    fun checkCaptchaToken(token: String){
        sendNewSms(token)
    }

    /**
     * Counts as authorized when a non-null, non-empty access token is stored.
     */
    suspend fun isUserAuthorized(): Boolean {
        return !storeManager.getAccessToken().isNullOrEmpty()
    }

    @Bindable
    var fieldsValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fieldsValid)
        }

    private fun invalidateFields() {
        // True only when code has exactly 4 characters and the server has not reported zero
        // attempts left.
        fieldsValid = verifyCode() && verifyCountOfAttempts()
        if (fieldsValid && isUserExist) {
            confirmCode()
        }
    }

    private fun verifyCountOfAttempts(): Boolean {
        return verifyNum != 0
    }

    private fun verifyCode(): Boolean {
        return code.length == 4
    }

    /**
     * The loading state and the timer start before the request, so the resend button stays hidden
     * for the full countdown even if the request fails.
     */
    fun sendNewSms(token: String? = null) {
        showData(UIState.Loading)
        startTimer()
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = sendNewSmsUseCase.executeCoroutineSafe(phone, token)) {
                is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
                is ResultWrapper.GenericError -> {
                    showData(UIState.Error("Неверные данные"))
                }

                is ResultWrapper.Success -> {
                    val result = response.value
                    val resultCode = result.resultCode
                    val verifyNum = result.verifyNum
                    // verifyNum is copied on both branches, but the session id is replaced only
                    // when the result code is "SUCCESS".
                    if (resultCode == "SUCCESS") {
                        this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                        userSessionId = result.sessionId
                        showData(
                            UIState.Info(
                                "code sent",
                            )
                        )
                    } else {
                        this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                        showData(UIState.Error("Проблема с получением нового кода"))

                    }
                }
            }
        }
    }

    /**
     * All steps run one after another in a single coroutine. confirmUser and mergeCart return null
     * after posting their own error, which ends the flow early. getBasket returns nothing, so
     * Success is posted after it whatever its outcome.
     */
    fun confirmCode() {
        viewModelScope.launch(Dispatchers.IO) {
            showData(UIState.Loading)
            // The token comes back before saveLocalData finishes, because saving runs in its own
            // coroutine.
            val accessToken = confirmUser() ?: return@launch
            val cartId = getCartId()
            // The stored cart id may be null and is passed to the merge as it is.
            val mergedCartId = mergeCart(accessToken, cartId) ?: return@launch
            getBasket(accessToken, mergedCartId)
            showData(UIState.Success(null, bundleOf("accessToken" to accessToken)))
        }
    }

    /**
     * On success, stores the basket and publishes its quantity, using 0 when the quantity is null.
     */
    private suspend fun getBasket(accessToken: String, cartId: String?) {
        when (val response = getBasketUseCase.executeCoroutineSafe(cartId, accessToken)) {
            is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("Неверные данные"))
            }
            is ResultWrapper.Success -> {
                val result = response.value
                storeManager.saveBasketData(result)
                RxBus.publish(UpdateBasketEvent(result.quantity ?: 0))
            }
        }
    }

    /**
     * Returns the access token only when the result code is "MATCH". On a mismatch, the server's
     * attempt count is stored. With attempts left, say 2, the message shows that count and the
     * error flag is set. With 0 attempts, a limit message is shown and later code edits no longer
     * validate. Any other result code returns null without changing the UI.
     */
    private suspend fun confirmUser(): String? {
        when (val response = getResponse()) {
            is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("Неверные данные"))
            }
            is ResultWrapper.Success -> {
                val result = response.value
                val resultCode = result.confirmationCodeVerificationResult.resultCode
                val verifyNum = result.confirmationCodeVerificationResult.verifyNum
                if (resultCode == "MATCH") {
                    val access_token = result.oauth2AccessToken.access_token
                    val refresh_token = result.oauth2AccessToken.refresh_token
                    // Saving the tokens and logging the marketing event are launched separately,
                    // so confirmUser does not wait for them.
                    viewModelScope.launch(Dispatchers.IO) {
                        saveLocalData(
                            access_token,
                            refresh_token
                        )
                        logMarketEvent()
                    }
                    return access_token
                } else if (resultCode == "MISMATCH" && verifyNum != 0) {
                    this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                    showData(
                        UIState.Error(
                            "Код введен неверно. Осталось попыток: $verifyNum"
                        )
                    )
                    setCodeError(true)
                } else if (resultCode == "MISMATCH" && verifyNum == 0) {
                    this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                    showData(
                        UIState.Error(
                            "Вы превысили лимит попыток авторизации. Попробуйте позже."
                        )
                    )
                }
            }
        }
        return null
    }

    /**
     * Both use cases receive the same code, phone and session id; isUserExist alone decides which
     * one is called.
     */
    private suspend fun getResponse() =
        if (isUserExist)
            confirmBySmsUseCase
                .executeCoroutineSafe(
                    code,
                    phone,
                    userSessionId
                )
        else confirmBySmsNewUserUseCase
            .executeCoroutineSafe(
                code,
                phone,
                userSessionId
            )

    /**
     * Sends AuthEvent for an existing user and RegisterEvent for a new one.
     */
    fun logMarketEvent() {
        if (isUserExist) {
            app.applicationContext?.let {
                MarketingLogService.pushEvent(
                    context = it,
                    event = AuthEvent(),
                )
            }
        } else {
            app.applicationContext?.let {
                MarketingLogService.pushEvent(
                    context = it,
                    event = RegisterEvent()
                )
            }
        }
    }

    private suspend fun getCartId(): String? {
        return storeManager.getCartId()
    }

    /**
     * Also stores the phone and passes it to MarketingLogService.setData.
     */
    suspend fun saveLocalData(accessToken: String, refreshToken: String?) {
        storeManager.saveAccessToken(accessToken)
        storeManager.saveRefreshToken(refreshToken)
        storeManager.saveUserPhone(phone)
        MarketingLogService.setData(phone)
    }


    /**
     * Marks the flow as a new user, so entering the code no longer calls confirmCode
     * automatically, and seeds the attempt counter.
     */
    fun putVerifyNum(num: Int) {
        setUserExist(false)
        this.verifyNum = num
    }

    /**
     * Returns the merged cart's code on success; on either error it posts an error state and
     * returns null.
     */
    private suspend fun mergeCart(accessToken: String?, oldCartId: String?): String? {
        when (val response = mergeCartUseCase.executeCoroutineSafe(accessToken, oldCartId)) {
            is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("Неверные данные"))
            }
            is ResultWrapper.Success -> {
                val result = response.value
                return result.cartCode
            }
        }
        return null
    }

}
