/*
 * Gets the cost range for a category, either as an RxJava Single subscribed on io and delivered on
 * the main thread, or as a ResultWrapper from the suspend repository call run on Dispatchers.IO
 * through safeApiCallWithRetry.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.domain.entities.RangeData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetRangeDataUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<RangeData>() {

    fun execute(categoryIds: Int): Single<RangeData> {
        // getCostRange is invoked right away on the caller's thread; only the subscribed work is
        // moved to io.
        return dataRepository.getCostRange(categoryIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun executeCoroutineSafe(categoryIds: Int): ResultWrapper<RangeData> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            dataRepository.suspendGetCostRange(categoryIds)
        }
    }
}
