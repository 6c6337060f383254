/*
 * Sends a delivery invoice number for a session to the remote catalog repository and returns its
 * String reply as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class PutDeliveryNumberUseCase(private val catalogRepository: RemoteCatalogRepository):
    BaseUseCase<String>() {
    suspend fun executeCoroutineSafe(
        token: String?,
        sessionId: String?,
        deliveryNumber: String?
    ): ResultWrapper<String> = safeApiCallWithRetry(Dispatchers.IO) {
        // All three nullable arguments are passed on as given, so any null handling is left to the
        // repository.
        catalogRepository.checkingByCdekInvoiceNumber(token, sessionId, deliveryNumber)
    }
}
