package ru.landalix.android.domain.repositories.remote

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice

interface RemoteDiagnosticRepository {

    /**
     * storage is optional; brand and model fields are required.
     */
    suspend fun getBestPreOfferPrice(
        brand: String,
        modelName: String,
        modelVersion: String,
        storage: Int?
    ): BestPreofferPrice
}
