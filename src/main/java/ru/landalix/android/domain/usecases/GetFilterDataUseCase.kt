/*
 * Fetches phone filter data from RemoteCatalogRepository with no arguments, as an Rx Single for
 * callback-style callers or as a suspend ResultWrapper for coroutine callers.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.filter.FilterData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetFilterDataUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<FilterData>() {

    /**
     * The request is subscribed on the Rx io scheduler and its result observed on the Android main
     * thread.
     */
    fun execute(): Single<FilterData> {
        return dataRepository.getPhoneFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Threading here comes from safeApiCallWithRetry with Dispatchers.IO rather than from Rx
     * schedulers.
     */
    suspend fun executeCoroutineSafe() : ResultWrapper<FilterData> =
        safeApiCallWithRetry(Dispatchers.IO){ dataRepository.suspendGetPhoneFilters() }

}
