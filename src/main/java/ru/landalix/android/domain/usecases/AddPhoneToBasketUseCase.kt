/*
 * Adds a phone to the basket through RemoteCatalogRepository inside safeApiCallWithRetry on
 * Dispatchers.IO. Callers get a ResultWrapper instead of exceptions, and failed calls are retried
 * unless they get a 4xx response.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class AddPhoneToBasketUseCase(private val dataRepository: RemoteCatalogRepository) :
    BaseUseCase<String>() {

    /**
     * cardId is forwarded as the repository's cartCode; both defaults pass null through.
     */
    suspend fun executeCoroutineSafe(
        phoneId: String,
        cardId: String? = null,
        accessToken: String? = null
    ): ResultWrapper<String> {
        // With the default maxTimes of 5 this makes up to six attempts.
        return safeApiCallWithRetry(dispatcher = Dispatchers.IO) {
            dataRepository.suspendAddPhoneToBasket(phoneId, cardId, accessToken)
        }
    }
}
