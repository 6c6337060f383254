/*
 * Exchanges a refresh token for new token data through the remote auth repository, returned as a
 * ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

class RefreshAccessTokenUseCase(private val dataRepository: RemoteAuthRepository) : BaseUseCase<RefreshTokenData>() {
    suspend fun executeCoroutineSafe(refreshToken: String?): ResultWrapper<RefreshTokenData> = safeApiCallWithRetry(Dispatchers.IO) {
        // The refresh token may be null and is forwarded unchanged inside safeApiCallWithRetry
        // with Dispatchers.IO.
        dataRepository.refreshAccessToken(refreshToken)
    }
}
