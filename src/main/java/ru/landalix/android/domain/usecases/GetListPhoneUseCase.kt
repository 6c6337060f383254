/*
 * Fetches one page of the phone catalogue as an RxJava Single through the remote catalogue
 * repository, forwarding every filter unchanged. The work runs when the Single is subscribed, on
 * the io scheduler, and results arrive on the Android main thread, so observers may touch views
 * directly.
 */
package ru.landalix.android.domain.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetListPhoneUseCase(private val dataRepository: RemoteCatalogRepository) {

    /**
     * The trailing filters default to null, so a caller can pass only category, availability,
     * count and page.
     */
    fun execute(
        categoryIds: Int,
        availableOnly: Boolean,
        count: Int,
        page: Int,
        manufacturerIds: List<Int>? = null,
        optionValueIds: List<Int>? = null,
        priceMin: Int? = null,
        priceMax: Int? = null,
        sortBy: String? = null,
        sortOrder: String? = null,
        searchText: String? = null
    ): Single<ListPhones> {
        return dataRepository.getPhoneList(
            categoryIds, availableOnly, count, page,
            manufacturerIds, optionValueIds,
            priceMin, priceMax, sortBy, sortOrder, searchText
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
