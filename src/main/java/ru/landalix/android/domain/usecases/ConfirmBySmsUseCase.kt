/*
 * Confirms an SMS code, phone and session id through the coroutine call of RemoteAuthRepository,
 * offering only a suspend path.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

class ConfirmBySmsUseCase(private val authRepository: RemoteAuthRepository) : BaseUseCase<OutSmsConfirmEntity>() {

    /**
     * The repository call runs inside the inherited safeApiCallWithRetry, which is given
     * Dispatchers.IO, so callers receive a ResultWrapper.
     */
    suspend fun executeCoroutineSafe(code: String, phone: String, sessionId: String) : ResultWrapper<OutSmsConfirmEntity> =
        safeApiCallWithRetry(Dispatchers.IO) { authRepository.confirmCodeSmsCoroutine(code, phone, sessionId) }

}
