/*
 * Checks a pin code through RemoteCatalogRepository inside safeApiCallWithRetry on Dispatchers.IO.
 * The DeviceSaleEntity or an error comes back as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.sellphone.DeviceSaleEntity
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class CheckPinCodeUseCase(private val catalogRepository: RemoteCatalogRepository) :
    BaseUseCase<DeviceSaleEntity>() {

    suspend fun executeCoroutineSafe(pinCode: String): ResultWrapper<DeviceSaleEntity> {
        // The default retry count applies, so a 4xx answer returns at once while other failures
        // are retried.
        return safeApiCallWithRetry(Dispatchers.IO) {
            catalogRepository.checkPinCode(pinCode)
        }
    }
}
