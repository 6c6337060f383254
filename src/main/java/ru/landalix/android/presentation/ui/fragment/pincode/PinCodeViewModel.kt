/*
 * Checks an entered PIN code through an injected use case and publishes the screen state as a
 * StateFlow. checkPinCode first emits Loading, then either a MoveTechDiagnostic state built from
 * the returned session or an Error state, and returns whether the check succeeded. showData is the
 * only writer of that flow.
 */
package ru.landalix.android.presentation.ui.fragment.pincode

import androidx.lifecycle.ViewModel
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.R
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.CheckPinCodeUseCase
import ru.landalix.android.presentation.ui.enums.UIState

class PinCodeViewModel : ViewModel() {

    init {
        // Fills the lateinit checkPinCodeUseCase, and reading it before this runs would throw.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)
    val uiState: StateFlow<UIState> = _uiState


    fun showData(data: UIState) {
        _uiState.value = data
    }

    @Inject lateinit var checkPinCodeUseCase: CheckPinCodeUseCase

    suspend fun checkPinCode(pinCode: String): Boolean {
        showData(UIState.Loading)
        return when (val response = checkPinCodeUseCase.executeCoroutineSafe(pinCode)) {
            is ResultWrapper.Success -> {
                // When ReleaseType.B2B.type equals "b2b", popUpToId stays null; otherwise the PIN
                // screen's id is passed.
                val isB2bVersion = "b2b" == ReleaseType.B2B.type
                val data = response.value
                showData(
                    UIState.MoveTechDiagnostic(
                        sellSession = data.id,
                        channel = data.channel?.code,
                        popUpToId = if (isB2bVersion) null else R.id.pinCodeFragment
                    )
                )
                true
            }
            else -> {
                showData(UIState.Error("Ошибка"))
                false
            }
        }
    }
}
