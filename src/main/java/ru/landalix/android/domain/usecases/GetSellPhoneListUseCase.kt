/*
 * Loads the sell list from the remote catalog repository and maps it to SellPhoneEntity objects,
 * all run inside safeApiCallWithRetry with Dispatchers.IO.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.mappers.SellPhoneMapper
import ru.landalix.android.domain.entities.SellPhoneEntity
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetSellPhoneListUseCase(private val dataRepository: RemoteCatalogRepository) :
    BaseUseCase<List<SellPhoneEntity>>() {

    suspend fun executeCoroutineSafe(
        accessToken: String?
    ): ResultWrapper<List<SellPhoneEntity>> = safeApiCallWithRetry(Dispatchers.IO) {
        // A new SellPhoneMapper is created on each call, and the mapping runs inside the wrapped
        // block together with the fetch.
        SellPhoneMapper().mapFromEntity(dataRepository.getUserSellList(accessToken))
    }

}
