/*
 * Passes the phone straight to authorizePhone and returns its Single unchanged, adding no
 * threading or error handling.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import ru.landalix.android.data.entities.auth.OutAuthEntity
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

class AuthorizeUseCase(private val authRepository: RemoteAuthRepository) {

    fun execute(phone: String): Single<OutAuthEntity> = authRepository.authorizePhone(phone)
}
