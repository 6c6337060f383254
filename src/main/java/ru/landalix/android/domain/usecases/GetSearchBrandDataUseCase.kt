/*
 * Looks up brand data for a search text in two styles. execute returns an RxJava Single subscribed
 * on io and observed on the main thread. executeCoroutineSafe runs the suspend repository call on
 * Dispatchers.IO through safeApiCallWithRetry and returns a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.filter.SearchTextData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetSearchBrandDataUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<SearchTextData>() {

    /**
     * This variant takes a non-null searchText, while executeCoroutineSafe also accepts null and
     * forwards it unchanged.
     */
    fun execute(searchText: String): Single<SearchTextData> {
        return dataRepository.getSearchBrandList(searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun executeCoroutineSafe(searchText: String?): ResultWrapper<SearchTextData> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            dataRepository.suspendGetSearchBrandList(searchText)
        }
    }
}
