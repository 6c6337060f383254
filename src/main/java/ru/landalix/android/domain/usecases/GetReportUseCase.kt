/*
 * Fetches a report as FileData by running the repository's getReport on Dispatchers.IO inside
 * safeApiCallWithRetry. The nullable uid and access token are passed through unchanged, and the
 * result comes back as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import com.ralmefen.diagnosticsdk.entity.FileData
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetReportUseCase(private val catalogRepository: RemoteCatalogRepository) :
    BaseUseCase<FileData>() {

    suspend fun executeCoroutineSafe(uid: String?, accessToken: String?): ResultWrapper<FileData> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            catalogRepository.getReport(
                uid,
                accessToken
            )
        }
    }
}
