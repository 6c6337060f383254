/*
 * Loads filter data for a catalog query by forwarding twelve query arguments unchanged to
 * getAllFiltersSuspend of RemoteCatalogRepository, inside the inherited safeApiCallWithRetry with
 * Dispatchers.IO.
 */
package ru.landalix.android.domain.usecases

import kotlinx.coroutines.Dispatchers
import ru.landalix.android.data.entities.FiltersData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class GetAllFiltersUseCase(private val dataRepository: RemoteCatalogRepository) : BaseUseCase<FiltersData>() {

    /**
     * Nullable arguments are passed on as null, and no defaults or validation are applied here.
     */
    suspend fun executeCoroutineSafe(
        id: Int,
        availableOnly: Boolean,
        categoryIds: Int,
        count: Int?,
        manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?,
        page: Int,
        priceMax: Int?,
        priceMin : Int?,
        searchText: String?,
        sortBy: String?,
        sortOrder: String?
    ) : ResultWrapper<FiltersData> =
        safeApiCallWithRetry(Dispatchers.IO){ dataRepository.getAllFiltersSuspend( id,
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
            sortOrder) }


}
