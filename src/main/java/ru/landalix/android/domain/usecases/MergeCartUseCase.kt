/*
 * Asks the remote catalog repository to merge a cart and returns the resulting MergedCartCode as a
 * ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.basket.MergedCartCode
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class MergeCartUseCase(private val catalogRepository: RemoteCatalogRepository):
      BaseUseCase<MergedCartCode>() {
    suspend fun executeCoroutineSafe(
        accessToken: String?,
        id: String?
    ): ResultWrapper<MergedCartCode> = safeApiCallWithRetry(Dispatchers.IO) {
        // The nullable token and id reach the repository unchanged, with no check here.
        catalogRepository.mergeCart(accessToken, id)
    }
}
