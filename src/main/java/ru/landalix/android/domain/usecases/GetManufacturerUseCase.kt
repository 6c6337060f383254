/*
 * Loads a manufacturer for an optional name by running the suspend repository call on
 * Dispatchers.IO through the inherited safeApiCallWithRetry, which returns a ResultWrapper rather
 * than the bare entity.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.manufacturer.Manufacturer
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetManufacturerUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<Manufacturer>() {

    suspend fun executeCoroutineSafe(name: String?): ResultWrapper<Manufacturer> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            dataRepository.suspendGetManufacturer(name)
        }
    }
}
