/*
 * Main-screen ViewModel that publishes screen state through one StateFlow, which loadBestPrice and
 * updateBasketData fill via showData, while basket counts also go out as UpdateBasketEvent on
 * RxBus. Dependencies are injected from the app component in init, so the lateinit fields are set
 * before any method runs. The rating prompt has a lifecycle: initEvaluationManager builds the
 * manager from the stored time, saveRatingTime stores its seconds back, and showEvaluationDialog
 * shows it and marks it displayed. The remaining suspend methods pass through to
 * LocalDataStorageManager.
 */
package ru.landalix.android.presentation.ui.viewmodel

import android.os.Build
import android.os.Handler
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPriceToDeviceRequest
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent
import com.ralmefen.diagnosticsdk.utils.Utils
import com.ralmefen.diagnosticsdk.utils.toCost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.LocalReferenceStorageManager
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.GetBestPreOfferPriceUseCase
import ru.landalix.android.presentation.ApplicationEvaluationManager
import ru.landalix.android.presentation.ui.enums.UIState

class MainActivityViewModel : ViewModel() {

    @Inject
    lateinit var getBasketUseCase: GetBasketUseCase

    @Inject
    lateinit var getBestPreOfferPriceUseCase: GetBestPreOfferPriceUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    @Inject
    lateinit var referenceManager: LocalReferenceStorageManager

    /**
     * Stays null until initEvaluationManager creates one; while null, saveRatingTime stores null
     * and showEvaluationDialog does nothing.
     */
    private var evaluationManager: ApplicationEvaluationManager? = null

    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)

    val uiState: StateFlow<UIState> = _uiState

    init {
        // Touching any injected field before this line throws
        // UninitializedPropertyAccessException.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    fun showData(data: UIState) {
        // Called from Dispatchers.IO in loadBestPrice, which StateFlow allows; a value equal to
        // the current one is not re-emitted to collectors.
        _uiState.value = data
    }

    fun loadBestPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            // Build.PRODUCT is sent as modelName and Build.MODEL as modelVersion.
            val device = BestPriceToDeviceRequest(
                brand = Build.BRAND,
                modelName = Build.PRODUCT,
                modelVersion = Build.MODEL,
                storage = Utils.getInternalMemorySize()
            )
            showData(UIState.Loading)
            val result = getBestPreOfferPriceUseCase.executeCoroutineSafe(
                device.brand,
                device.modelName,
                device.modelVersion,
                device.storage
            )
            // Each failing branch replaces Loading with an Error, so the UI never stays in Loading
            // after a result arrives.
            when(result) {
                is ResultWrapper.GenericError -> showData(UIState.Error("Неверные данные"))
                is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
                is ResultWrapper.Success -> result.value.run {
                    val priceId = this.priceId
                    // A Success without a priceId replaces Loading with an Error and emits no
                    // OpenSell.
                    if (priceId == null) {
                        showData(UIState.Error("Неверные данные"))
                        return@launch
                    }
                    // Built with a string template, so manufacturer "Acme" and model "X1" give
                    // "Acme X1", and a null part appears as the text "null".
                    val deviceName = "$manufacturer $model"
                    // A missing maxPreofferPrice still emits OpenSell, with a null cost.
                    val cost = this.maxPreofferPrice?.toCost()
                    showData(UIState.OpenSell(deviceName, cost, priceId))
                }
                else -> showData(UIState.Error("Неверные данные"))
            }
        }
    }

    fun updateBasketData() {
        viewModelScope.launch {
            // With no stored cart id the coroutine ends and uiState is left as it was.
            val basketId = storeManager.getCartId() ?: return@launch
            val token = storeManager.getAccessToken()
            when (val result = getBasketUseCase.executeCoroutineSafe(basketId, token)) {
                is ResultWrapper.GenericError -> {
                    // The stored basket is cleared and a count of 0 is published so basket
                    // listeners reset before the error is shown.
                    storeManager.clearBasket()
                    RxBus.publish(UpdateBasketEvent(0))
                    showData(UIState.Error("Неверные данные"))
                }
                is ResultWrapper.NetworkError -> showData(UIState.Error("Ошибка соединения с сервером"))
                is ResultWrapper.Success -> result.value.run {
                    storeManager.saveBasketData(this)
                    // A null quantity is published as 0.
                    RxBus.publish(UpdateBasketEvent(quantity ?: 0))
                }
                else -> return@launch
            }
        }
    }

    suspend fun getStoredAccessToken() = storeManager.getAccessToken()

    suspend fun getUserPhone() = storeManager.getUserPhone()

    suspend fun isUserAuthorized(): Boolean {
        val token = getStoredAccessToken()
        // A null token or an empty token both mean not authorized.
        return token.isNullOrEmpty().not()
    }

    fun logout() {
        viewModelScope.launch {
            MarketingLogService.logout()
            // Storage is cleared before the zero count is published, so listeners that read
            // storage see the emptied basket.
            storeManager.clearStorage()
            RxBus.publish(UpdateBasketEvent(0))
        }
    }

    fun initMarketingData() {
        viewModelScope.launch {
            val phone = storeManager.getUserPhone()
            MarketingLogService.setData(phone)
        }
    }

    fun initEvaluationManager(timer: Handler, fragmentManager: FragmentManager) {
        viewModelScope.launch {
            // Once the rating screen has been shown, no manager is created on later calls.
            if (storeManager.isRatingScreenDisplayed()) return@launch
            // The previous manager is destroyed before being replaced, so repeated calls do not
            // leave an old one running.
            evaluationManager?.onDestroy()
            // Resumes from the time stored by saveRatingTime.
            val time = storeManager.getCurrentRatingTime()
            evaluationManager = ApplicationEvaluationManager(time)
            evaluationManager?.onCreate(timer, fragmentManager)
        }
    }

    fun disposeEvaluationManager() {
        // The field is not cleared, so saveRatingTime and showEvaluationDialog still reach the
        // destroyed manager.
        evaluationManager?.onDestroy()
    }

    fun saveRatingTime() {
        viewModelScope.launch {
            val savedTime = evaluationManager?.seconds
            storeManager.setCurrentRatingTime(savedTime)
        }
    }

    fun showEvaluationDialog() {
        viewModelScope.launch {
            if (evaluationManager?.needToShowDialogue == true) {
                evaluationManager?.showEvaluationDialog()
                // Marking the screen as displayed makes initEvaluationManager skip creating a
                // manager from then on.
                storeManager.setRatingScreenDisplayed()
            }
        }
    }

    /**
     * A null stored value counts as not started before.
     */
    suspend fun isStartedBefore(): Boolean = storeManager.isStartedBefore() ?: false

    suspend fun saveStarted() = storeManager.saveStarted()

    fun saveChannel(channel: String? = null) {
        viewModelScope.launch {
            // A null channel leaves the stored channel unchanged.
            channel?.let {
                storeManager.saveChannel(it)
            }
        }
    }
}
