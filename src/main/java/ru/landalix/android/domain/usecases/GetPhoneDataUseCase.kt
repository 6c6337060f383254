/*
 * Loads one product by id in two styles. execute returns an RxJava Single subscribed on io and
 * observed on the main thread. executeCoroutineSafe runs the suspend repository call on
 * Dispatchers.IO through safeApiCallWithRetry and returns the outcome as a ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.phone.Product
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetPhoneDataUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<Product>() {

    fun execute(phoneId: Int): Single<Product> {
        return dataRepository.getPhoneData(phoneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun executeCoroutineSafe(phoneId: Int): ResultWrapper<Product> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            dataRepository.suspendGetPhoneData(phoneId)
        }
    }
}
