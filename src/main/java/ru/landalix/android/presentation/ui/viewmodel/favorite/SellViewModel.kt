/*
 * Holds the UI state for a sell screen, builds its page URLs and renews access tokens. Both
 * dependencies are field-injected in the first init block, before any other code runs. The state
 * starts as Loading and changes only through showData. The token refresh also calls showData with
 * an Error state when the use case reports a generic or network error. On success, refreshToken
 * stores both new tokens and returns the access token; otherwise it returns null.
 */
package ru.landalix.android.presentation.ui.viewmodel.favorite

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase
import ru.landalix.android.presentation.ui.enums.UIState

class SellViewModel() : ViewModel() {

    @Inject
    lateinit var refreshAccessTokenUseCase: RefreshAccessTokenUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    init {
        // This must run before either lateinit field is read, or reading it throws.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    private val _uiState: MutableStateFlow<UIState>

    init {
        _uiState = MutableStateFlow(UIState.Loading)
    }

    val uiState: StateFlow<UIState>
        get() = _uiState

    fun showData(data: UIState) {
        _uiState.value = data
    }

    fun getBaseUrl(): String {
        return "https://market.example/mobile/sell?" +
                "os=android&version=2.1.10.239"
    }

    fun getInterviewUrl(merchant: String?): String {
        // A non-null merchant adds a phone path segment and a merchant query parameter, so
        // merchant m1 ends the query with merchant=m1; a null merchant leaves the plain sell path.
        return "https://market.example/mobile/sell${if(merchant != null) "/phone" else ""}?" +
                "os=android&version=2.1.10.239${if(merchant != null) "&merchant=$merchant" else ""}"
    }

    fun getGradeUrl(modelId: String): String {
        return "https://market.example/mobile/sell/phone/a/b/c/poll/$modelId?" +
                "os=android&version=2.1.10.239"
    }

    /**
     * The error variants push an Error state and yield null; only success returns the token data.
     */
    private suspend fun refreshAccessToken(token: String?): RefreshTokenData? {
        return when (val result = refreshAccessTokenUseCase.executeCoroutineSafe(token)) {
            is ResultWrapper.GenericError -> {
                showData(UIState.Error(message = "Неверные данные"))
                null
            }
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error(message = "Ошибка соединения с сервером"))
                null
            }
            is ResultWrapper.Success -> {
                result.value
            }
        }
    }

    suspend fun refreshToken(): String? {
        try {
            val refreshToken = storeManager.getRefreshToken()
            val refreshTokenData = refreshAccessToken(refreshToken)
            if(refreshTokenData != null) {
                storeManager.saveAccessToken(refreshTokenData.accessToken)
                storeManager.saveRefreshToken(refreshTokenData.refreshToken)
                return refreshTokenData.accessToken
            } else
                return null
        } catch (e: Exception) {
            // Failures from storage or the use case are recorded here, not rethrown, so callers
            // see only null.
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }
}
