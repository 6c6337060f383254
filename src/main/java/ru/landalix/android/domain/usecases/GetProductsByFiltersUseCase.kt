/*
 * Requests a filtered, paged product list through a suspend repository call. The call runs on
 * Dispatchers.IO inside the inherited safeApiCallWithRetry, and the result comes back as a
 * ResultWrapper. The count, manufacturer, option-value, search and sort arguments may be null,
 * while both price bounds are required Ints.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetProductsByFiltersUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<ListPhones>() {

    suspend fun executeCoroutineSafe(
        availableOnly: Boolean,
        categoryIds: Int,
        count: Int?,
        manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?,
        page: Int,
        priceMax: Int,
        priceMin: Int,
        searchText: String?,
        sortBy: String?,
        sortOrder: String?,
        lang: String?
    ): ResultWrapper<ListPhones> {
        return safeApiCallWithRetry(Dispatchers.IO) {
            // Arguments are passed by position, with priceMax ahead of priceMin and lang not among
            // them. If this order and the repository's parameter order drift apart, the two Int
            // price bounds swap with no compile error.
            dataRepository.getProductsByFiltersSuspend(
                availableOnly,
                categoryIds,
                count,
                manufacturerIds,
                optionValueIds,
                page,
                priceMax,
                priceMin,
                searchText,
                sortBy,
                sortOrder
            )
        }
    }
}
