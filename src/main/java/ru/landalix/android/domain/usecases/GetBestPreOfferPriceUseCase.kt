/*
 * Requests the best pre-offer price for a device described by brand, model name, model version and
 * storage from RemoteDiagnosticRepository, returning it wrapped in ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository

class GetBestPreOfferPriceUseCase(private val dataRepository: RemoteDiagnosticRepository) : BaseUseCase<BestPreofferPrice>() {

    /**
     * All four arguments are nullable and are forwarded in the same order without checks.
     */
    suspend fun executeCoroutineSafe(

        brand: String?,
        modelName: String?,
        modelVersion: String?,
        storage: Int?

    ) : ResultWrapper<BestPreofferPrice> =
        safeApiCallWithRetry(Dispatchers.IO){ dataRepository.getBestPreOfferPrice(brand, modelName, modelVersion, storage) }


}
