/*
 * Checks a pin code through an injected use case and publishes the outcome as UI state. The app
 * component injects checkPinCodeUseCase during construction, so checkPinCode can run on any
 * created instance.
 */
package ru.landalix.android.presentation.ui.fragment.qr

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.CheckPinCodeUseCase
import ru.landalix.android.presentation.ui.enums.UIState

class QrCodeReaderViewModel: ViewModel() {
    init {
        CiviMarketApp.instance.appComponent.inject(this)
    }

    @Inject
    lateinit var checkPinCodeUseCase: CheckPinCodeUseCase

    private val _uiState = MutableStateFlow<UIState>(UIState.Empty)
    val uiState: StateFlow<UIState> get() = _uiState

    fun showData(data: UIState) {
        _uiState.value = data
    }

    /**
     * Returns true only on a Success result, whose id becomes the MoveTechDiagnostic target. Any
     * other result sets an error state and returns false.
     */
    suspend fun checkPinCode(pinCode: String): Boolean {
        val result = checkPinCodeUseCase.executeCoroutineSafe(pinCode)
        if (result is ResultWrapper.Success) {
            showData(UIState.MoveTechDiagnostic(result.value.id, null))
            return true
        }

        showData(UIState.Error("Ошибка"))
        return false
    }
}
