/*
 * Asks the remote auth repository to send a new SMS for a phone number and returns its
 * SmsCodeResult as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.auth.SmsCodeResult
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

class SendNewSmsUseCase(private val authRepository: RemoteAuthRepository):
    BaseUseCase<SmsCodeResult>() {

    suspend fun executeCoroutineSafe(phone: String?, token: String?):
            ResultWrapper<SmsCodeResult> = safeApiCallWithRetry(Dispatchers.IO){
                // Phone and token are forwarded unchanged, in that order, inside
                // safeApiCallWithRetry with Dispatchers.IO.
                authRepository.sendNewSms(phone, token)
            }

}
