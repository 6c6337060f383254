/*
 * Reduces the session-start use case to a session id or null for the sell dialog, injecting the
 * use case in init so the lateinit field is set before startSession runs.
 */
package ru.landalix.android.presentation.ui.on_boarding

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.StartSessionUseCase

class BottomDialogSellViewModel : ViewModel() {

    @Inject
    lateinit var startSessionUseCase: StartSessionUseCase

    init {
        CiviMarketApp.instance.appComponent.inject(this)
    }

    /**
     * Both error kinds give null, which the fragment treats as "stay put". Success returns the id
     * of the wrapped value.
     */
    suspend fun startSession(mobileId: String): String? {
        return when (val result = startSessionUseCase.executeCoroutineSafe(mobileId)) {
            is ResultWrapper.GenericError -> null
            is ResultWrapper.NetworkError -> null
            is ResultWrapper.Success -> result.value.id
        }
    }
}
