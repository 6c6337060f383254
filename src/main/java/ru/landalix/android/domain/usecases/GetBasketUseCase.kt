/*
 * Fetches basket data for a cart from RemoteCatalogRepository, either as an Rx Single or as a
 * suspend call returning ResultWrapper.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetBasketUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<BasketOut>() {

    /**
     * The request is subscribed on the Rx io scheduler and its result observed on the Android main
     * thread, so subscribers may update UI directly.
     */
    fun execute(cart: String, accessToken: String? = null): Single<BasketOut> {
        return dataRepository.getBasketData(cart, accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike execute, cart may be null here, and it is passed as is to suspendGetBasketData.
     */
    suspend fun executeCoroutineSafe(cart: String?, accessToken: String? = null): ResultWrapper<BasketOut> =
        safeApiCallWithRetry(Dispatchers.IO){ dataRepository.suspendGetBasketData(cart, accessToken) }

}
