/*
 * Starts a session for a mobile id through the remote catalog repository and returns the
 * DeviceSaleEntity as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.sellphone.DeviceSaleEntity
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class StartSessionUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<DeviceSaleEntity>() {
    suspend fun executeCoroutineSafe(mobileId: String?): ResultWrapper<DeviceSaleEntity> =
        safeApiCallWithRetry(Dispatchers.IO) {
            // The nullable mobileId reaches the repository unchanged, inside safeApiCallWithRetry
            // with Dispatchers.IO.
            dataRepository.startSession(mobileId)
        }
}
