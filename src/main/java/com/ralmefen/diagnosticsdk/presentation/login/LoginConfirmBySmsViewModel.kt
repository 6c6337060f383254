/*
 * Drives an SMS code confirmation login screen: data-binding properties feed the layout, and a
 * StateFlow of UIState reports progress and errors. Each code edit revalidates the input, and a
 * four-digit code with attempts left enables the button. For an existing user, a valid code also
 * starts confirmation at once. confirmCode runs confirmation, cart merge and basket reload in that
 * order on the IO dispatcher, then hands the token to the SDK and emits Success. sendNewSms starts
 * a 45-second resend countdown and stores the attempt count and session id that confirmation later
 * uses.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import android.app.Application
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.BR
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.auth.OutSmsConfirmEntity
import com.ralmefen.diagnosticsdk.usecase.ConfirmBySmsNewUserUseCase
import com.ralmefen.diagnosticsdk.usecase.ConfirmBySmsUseCase
import com.ralmefen.diagnosticsdk.usecase.GetBasketUseCase
import com.ralmefen.diagnosticsdk.usecase.MergeCartUseCase
import com.ralmefen.diagnosticsdk.usecase.SendNewSmsUseCase
import com.ralmefen.diagnosticsdk.utils.AuthEvent
import ru.landalix.android.presentation.ui.util.DatabindingObservable
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.RegisterEvent
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.UIState
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent
import com.ralmefen.diagnosticsdk.utils.toMaskedPhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginConfirmBySmsViewModel(val app: Application) : DatabindingObservable(app) {

    var cTimer : CountDownTimer? = null
    var tag : String? = null

    val sdk                  = DiagnosticSdk.sdkInstance
    /**
     * Every call on these use cases goes through ?., so a use case set to null yields a null
     * response and the calling method stops without emitting a new state.
     */
    var confirmBySmsUseCase: ConfirmBySmsUseCase? = ConfirmBySmsUseCase(sdk.shopizerService)
    var confirmBySmsNewUserUseCase: ConfirmBySmsNewUserUseCase? = ConfirmBySmsNewUserUseCase(sdk.shopizerService)
    var sendNewSmsUseCase: SendNewSmsUseCase? = SendNewSmsUseCase(sdk.shopizerService)
    var mergeCartUseCase: MergeCartUseCase? = MergeCartUseCase(sdk.shopizerService)
    var getBasketUseCase: GetBasketUseCase? = GetBasketUseCase(sdk.shopizerService)

    var storeManager = sdk.storeManager


    // Button "Вход" is enabled or is disabled
    @Bindable
    var fieldsValid: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.fieldsValid)
        }

    @get:Bindable
    var buttonSmsVisibility: Boolean = true
        set(value){
            field = value
            notifyPropertyChanged(BR.buttonSmsVisibility)
        }

    // Code error is true
    @get:Bindable
    var isCodeError: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.codeError)
        }

    @get:Bindable
    var isUserExist : Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.userExist)
        }

    /**
     * Starts as Empty, and showData overwrites it. Being a StateFlow, only the latest value is
     * kept, and a value equal to the current one is not re-emitted.
     */
    private val _uiState : MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)
    val uiState: StateFlow<UIState> = _uiState

    fun showData( data: UIState) {
        _uiState.value = data
    }

    @Bindable
    var time: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.time)
        }

    fun startTimer(){
        buttonSmsVisibility=false
        // Counts down 45 seconds in one-second ticks, and time shows whole seconds left (44999 ms
        // gives "44"). The resend button stays hidden until onFinish.
        cTimer = object: CountDownTimer(45000, 1000){
            override fun onTick(millis: Long){
                time=(millis/1000).toString()
            }
            override fun onFinish(){
                buttonSmsVisibility=true
            }
        }
        cTimer?.start()
    }

    /**
     * Remaining confirmation attempts, with -1 meaning not yet known. It is set by sendNewSms,
     * confirmUser and putVerifyNum, and only the exact value 0 blocks input.
     */
    private var verifyNum: Int = -1

    /**
     * Session id from the last successful resend. Confirmation sends an empty string when it is
     * null.
     */
    var userSessionId: String? = ""

    var phone: String = ""

    val maskedPhone: String
        get() = phone.toMaskedPhone()

    /**
     * Runs on every edit: it clears the error flag from a previous mismatch, then revalidates,
     * which may trigger confirmation.
     */
    var code: String=""
        set(value){
            field = value
            isCodeError = false
            invalidateFields()
        }

    private fun invalidateFields(){
        fieldsValid=verifyCode()&&verifyCountOfAttempts()
        // Confirmation starts automatically only for existing users. When isUserExist is false,
        // nothing here starts it, and the public confirmCode has to be called.
        if(fieldsValid&&isUserExist){ confirmCode() }
    }

    private fun verifyCountOfAttempts(): Boolean {
        // The starting value -1 passes, so input is allowed before any server count arrives.
        return verifyNum != 0
    }

    private fun verifyCode(): Boolean {
        return code.length == 4
    }

    fun sendNewSms(token: String? = null){
        showData(UIState.Loading)
        startTimer()
        viewModelScope.launch (Dispatchers.IO) {
            // token is the optional captcha token passed in through checkCaptchaToken.
            val resp = sendNewSmsUseCase?.executeCoroutineSafe(phone, token)
            if(resp is ResultWrapper.NetworkError){
                showData(UIState.Error("Ошибка соединения с сервером"))
                return@launch
            }

            if(resp is ResultWrapper.GenericError){
                showData(UIState.Error("Неверные данные"))
                return@launch
            }

            // Also covers a null response, which leaves the state at Loading.
            if(resp !is ResultWrapper.Success){ return@launch }
            val out = resp.value
            val resultCode = out.resultCode
            // This local shadows the field, hence the qualified assignments below.
            val verifyNum = out.verifyNum
            if(resultCode == "SUCCESS"){
                this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                userSessionId = out.sessionId
                showData(UIState.Info("code sent"))
                return@launch
            } else {
                // The count is stored even on failure, so a 0 here blocks the next validation.
                this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
                showData(UIState.Error("Проблема с получением нового кода"))
                return@launch
            }
        }
    }

    fun confirmCode(){
        viewModelScope.launch(Dispatchers.IO){
            showData(UIState.Loading)
            // Each step returns null after emitting its own error, which ends the chain before the
            // token is handed to the SDK.
            val accessToken: String = confirmUser() ?: return@launch
            // The stored cart id is read before the merge and passed in as the old cart.
            val oldCardId = getCartId()
            val newCartId = mergeCart(accessToken, oldCardId) ?: return@launch
            // getBasket returns nothing, so a basket error is emitted but is then overwritten by
            // the Success below.
            getBasket(accessToken, newCartId)

            //setAccessToken
            sdk.setToken(accessToken)
            showData(UIState.Success(null, bundleOf(
                "accessToken" to accessToken)))
        }
    }

    private suspend fun getBasket(accessToken: String?, newCartId: String?){
        val resp = getBasketUseCase?.executeCoroutineSafe(newCartId, accessToken)
        if(resp is ResultWrapper.NetworkError){
            showData(UIState.Error("Ошибка соединения с сервером"))
            return
        }
        if(resp is ResultWrapper.GenericError){
            showData(UIState.Error("Неверные данные"))
            return
        }
        if(resp !is ResultWrapper.Success){ return }
        val out = resp.value
        storeManager.saveBasketData(out)
        // A null quantity is published as 0.
        RxBus.publish(UpdateBasketEvent(out.quantity ?: 0))
    }

    private suspend fun confirmUser(): String?{
        var accessToken: String? = null
        val resp = getResponse()
        if(resp is ResultWrapper.NetworkError){
            showData(UIState.Error("Ошибка соединения с сервером"))
            return null
        }

        if(resp is ResultWrapper.GenericError){
            showData(UIState.Error("Неверные данные"))
            return null
        }

        if(resp !is ResultWrapper.Success){ return null }
        val out = resp.value
        val resultCode = out.confirmationCodeVerificationResult.resultCode
        val verifyNum = out.confirmationCodeVerificationResult.verifyNum
        if(resultCode == "MATCH"){
            accessToken = out.oauth2AccessToken.access_token
            val refreshToken = out.oauth2AccessToken.refresh_token
            // Saving the tokens and logging run in a separate coroutine, so confirmCode continues
            // without waiting for them.
            viewModelScope.launch (Dispatchers.IO) {
                saveLocalData(accessToken, refreshToken)
                logMarketEvent()
            }
        } else if (resultCode == "MISMATCH" && verifyNum != 0){
            this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
            showData(UIState.Error("Код введен неверно. Осталось попыток: $verifyNum"))
            isCodeError = true
        } else if (resultCode == "MISMATCH" && verifyNum == 0){
            this@LoginConfirmBySmsViewModel.verifyNum = verifyNum
            showData(UIState.Error("Вы превысили лимит попыток авторизации. " +
                    "Попробуйте позже."))
        }
        return accessToken
    }

    /**
     * Picks the existing-user or new-user confirmation from isUserExist. Both send the current
     * code, phone and session id.
     */
    private suspend fun getResponse(): ResultWrapper<OutSmsConfirmEntity>? = if(isUserExist){
        confirmBySmsUseCase?.executeCoroutineSafe(code, phone, userSessionId ?: "")
    } else {
        confirmBySmsNewUserUseCase?.executeCoroutineSafe(code, phone, userSessionId ?: "")
    }

    suspend fun logMarketEvent() {
        val phone = storeManager.getUserPhone()
        // Pushes an auth event for existing users and a register event otherwise.
        if(isUserExist) app.applicationContext?.let { MarketingLogService.pushEvent(it, AuthEvent()) }
        else app.applicationContext?.let { MarketingLogService.pushEvent(it, RegisterEvent()) }
    }

    private suspend fun getCartId() = storeManager.getCartId()

    suspend fun saveLocalData(accessToken: String?, refreshToken: String?){
        // A null access token is saved as an empty string, while the refresh token is passed
        // through as is.
        storeManager.saveAccessToken(accessToken ?: "")
        storeManager.saveRefreshToken(refreshToken)
        storeManager.saveUserPhone(phone)
            MarketingLogService.setData(phone)
    }

    /**
     * Marks the user as new and seeds the attempt count, which also disables automatic
     * confirmation on code entry.
     */
    fun putVerifyNum(num: Int){
        isUserExist=false
        verifyNum = num
    }

    /**
     * Returns the merged cart code only on Success. On errors it emits a state and returns null,
     * which stops confirmCode.
     */
    private suspend fun mergeCart(accessToken: String?, oldCartId: String?): String?{
        var newCartId: String? = null
        val resp = mergeCartUseCase?.executeCoroutineSafe(accessToken, oldCartId)
        if(resp is ResultWrapper.NetworkError){
            showData(UIState.Error("Ошибка соединения с сервером"))
        } else

            if(resp is ResultWrapper.GenericError){
                showData(UIState.Error("Неверные данные"))
            } else

                if(resp is ResultWrapper.Success){
                    newCartId = resp.value.cartCode
                }

        return newCartId
    }

    /**
     * Exposes the SDK's sell session.
     */
    fun getSellSessionId() = sdk.sellSession

    /**
     * Forwards the captcha token to sendNewSms, which also restarts the resend countdown.
     */
    fun checkCaptchaToken(token: String){
        sendNewSms(token)
    }

}
