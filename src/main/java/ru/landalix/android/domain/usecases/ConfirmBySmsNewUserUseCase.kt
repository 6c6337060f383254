/*
 * Confirms an SMS code together with phone and session id through RemoteAuthRepository, as a plain
 * Rx Single or as a suspend call whose result the inherited safeApiCallWithRetry wraps in
 * ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

class ConfirmBySmsNewUserUseCase(private val authRepository: RemoteAuthRepository) : BaseUseCase<OutSmsConfirmEntity>() {

    /**
     * No schedulers are applied here, so the subscriber decides which threads run the request and
     * receive its result.
     */
    fun execute(code: String, phone: String, sessionId: String) : Single<OutSmsConfirmEntity> {
        return authRepository.confirmCodeSmsNewUser(code, phone, sessionId)
    }

    suspend fun executeCoroutineSafe(code: String, phone: String, sessionId: String) : ResultWrapper<OutSmsConfirmEntity> =
        safeApiCallWithRetry(Dispatchers.IO) { authRepository.confirmCodeSmsNewUserCoroutine(code, phone, sessionId) }

}
