package ru.landalix.android.domain.repositories.remote

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice

interface RemoteDiagnosticRepository {

    /**
     * All four may be null; Retrofit leaves null values out of the query.
     */
    suspend fun getBestPreOfferPrice(
        brand: String?,
        modelName: String?,
        modelVersion: String?,
        storage: Int?
    ): BestPreofferPrice
}
