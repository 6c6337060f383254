/*
 * Fetches the best pre-offer price for a device described by brand, model name, model version and
 * storage. Each nullable value goes unchanged to RestService, and the result comes back from a
 * suspend call.
 */
package ru.landalix.android.data.repositories.remote

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice

import ru.landalix.android.data.api.RestService
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository

class RemoteDiagnosticRepositoryImpl(
    private val retrofitService: RestService,
) : RemoteDiagnosticRepository {
    override suspend fun getBestPreOfferPrice(
        brand: String?,
        modelName: String?,
        modelVersion: String?,
        storage: Int?,
    ): BestPreofferPrice {
        return retrofitService.getBestPreOfferPrice(
            brand = brand,
            modelName = modelName,
            modelVersion = modelVersion,
            storage = storage,
        )
    }
}
