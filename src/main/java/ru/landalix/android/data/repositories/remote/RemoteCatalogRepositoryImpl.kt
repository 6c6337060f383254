/*
 * Forwards catalog, basket, report, device-sale, search and filter requests to a single
 * RestService, mostly passing arguments through unchanged. Unlike the auth repository, the Rx
 * methods return the service's Single without adding schedulers, so callers choose the threads;
 * suspend methods return results directly. Where an access token is wrapped, it becomes "Bearer
 * <token>" when non-empty and null when null or empty, so an absent token and a blank one reach
 * the service the same way.
 */
package ru.landalix.android.data.repositories.remote

import com.ralmefen.diagnosticsdk.entity.FileData

import io.reactivex.Single

import ru.landalix.android.data.api.RestService
import ru.landalix.android.data.entities.FiltersData
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import ru.landalix.android.data.entities.basket.MergedCartCode
import ru.landalix.android.data.entities.filter.FilterData
import ru.landalix.android.data.entities.filter.SearchTextData
import ru.landalix.android.data.entities.manufacturer.Manufacturer
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.data.entities.phone.Product
import ru.landalix.android.data.entities.sellphone.DeviceSaleEntity
import ru.landalix.android.data.entities.sellphone.SellPhoneData
import ru.landalix.android.domain.entities.RangeData
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository

class RemoteCatalogRepositoryImpl(
    private val retrofitService: RestService
) :
    RemoteCatalogRepository {
    /**
     * Named arguments map one-to-one onto the service call, and null filter values go on as null.
     */
    override fun getPhoneList(
        categoryIds: Int,
        availableOnly: Boolean,
        count: Int,
        page: Int,
        manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?,
        priceMin: Int?,
        priceMax: Int?,
        sortBy: String?,
        sortOrder: String?,
        searchText: String?,
    ): Single<ListPhones> =
        retrofitService.getPhoneList(
            categoryIds = categoryIds,
            availableOnly = availableOnly,
            count = count,
            page = page,
            manufacturerIds = manufacturerIds,
            optionValueIds = optionValueIds,
            priceMin = priceMin,
            priceMax = priceMax,
            sortBy = sortBy,
            sortOrder = sortOrder,
            searchText = searchText,
        )

    /**
     * An accessToken of "abc" becomes "Bearer abc". Null or "" becomes null rather than a bare
     * "Bearer " value.
     */
    override suspend fun getReport(
        reportUId: String?,
        accessToken: String?,
    ): FileData =
        retrofitService.getReport(
            reportUId = reportUId,
            accessToken = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $accessToken" },
        )

    /**
     * The mobileId is sent under the key modelId in a one-entry map body; a null id goes in as a
     * null value.
     */
    override suspend fun startSession(mobileId: String?): DeviceSaleEntity {
        val body = mapOf("modelId" to mobileId)
        return retrofitService.startSession(body)
    }

    override suspend fun checkPinCode(pinCode: String): DeviceSaleEntity =
        retrofitService.checkPinCode(pinCode)

    /**
     * The Rx form and the suspend form below call different service methods for the same product
     * lookup.
     */
    override fun getPhoneData(phoneId: Int): Single<Product> =
        retrofitService.getPhoneData(phoneId)

    override suspend fun suspendGetPhoneData(phoneId: Int): Product =
        retrofitService.getPhoneDataCoroutine(phoneId)

    /**
     * Returns the service's String result. cartCode may be null, and the token gets the same
     * Bearer wrapping as in getReport.
     */
    override suspend fun suspendAddPhoneToBasket(
        phoneId: String,
        cartCode: String?,
        accessToken: String?,
    ): String =
        retrofitService.addPhoneToBasket(
            phoneId = phoneId,
            cartCode = cartCode,
            accessToken = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $accessToken" },
        )


    /**
     * The id argument reaches the service as cardId.
     */
    override suspend fun mergeCart(
        accessToken: String?,
        id: String?,
    ): MergedCartCode {
        return retrofitService.mergeCart(
            cardId = id,
            accessToken = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $accessToken" },
        )
    }

    /**
     * The cart code is non-null here but nullable in the suspend variant below; both apply the
     * same Bearer wrapping.
     */
    override fun getBasketData(cart: String, accessToken: String?): Single<BasketOut> {
        return retrofitService.getBasket(cart, accessToken = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $accessToken" })
    }

    override suspend fun suspendGetBasketData(cart: String?, accessToken: String?): BasketOut {
        return retrofitService.suspendGetBasket(cart, accessToken = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $accessToken" })
    }

    /**
     * This calls suspendGetSearchTextList, whereas the Rx getSearchBrandList calls
     * getSearchBrandList on the service.
     */
    override suspend fun suspendGetSearchBrandList(
        searchText: String?,
    ): SearchTextData =
        retrofitService.suspendGetSearchTextList(searchText)

    override fun getSearchBrandList(searchText: String): Single<SearchTextData> =
        retrofitService.getSearchBrandList(searchText)

    /**
     * Unlike the other token-taking methods here, accessToken is passed as received, with no
     * Bearer prefix and no empty-to-null conversion.
     */
    override suspend fun getUserSellList(
        accessToken: String?,
    ): SellPhoneData =
        retrofitService.getUserSellList(accessToken)

    override fun getPhoneFilters(): Single<FilterData> =
        retrofitService.getFilters()

    override fun getCostRange(categoryIds: Int): Single<RangeData> =
        retrofitService.getCostRange(categoryIds)

    override suspend fun suspendGetCostRange(categoryIds: Int): RangeData =
        retrofitService.suspendGetCostRange(categoryIds)

    override suspend fun suspendGetPhoneFilters(): FilterData =
        retrofitService.suspendGetFilters()

    override suspend fun suspendGetManufacturer(manufacturer: String?): Manufacturer =
        retrofitService.suspendGetManufacturer(manufacturer)

    /**
     * The token parameter goes out as accessToken after the same Bearer wrapping; sessionId and
     * deliveryNumber pass unchanged.
     */
    override suspend fun checkingByCdekInvoiceNumber(
        token: String?,
        sessionId: String?,
        deliveryNumber: String?,
    ): String =
        retrofitService.checkingByCdekInvoiceNumber(
            accessToken = token?.takeIf { it.isNotEmpty() }?.let { "Bearer $token" },
            sessionId = sessionId,
            deliveryNumber = deliveryNumber,
        )

    /**
     * id is forwarded alongside the listing filters. count is nullable here, unlike in
     * getPhoneList.
     */
    override suspend fun getAllFiltersSuspend(
        id: Int,
        availableOnly: Boolean,
        categoryIds: Int,
        count: Int?,
        manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?,
        page: Int,
        priceMax: Int?,
        priceMin: Int?,
        searchText: String?,
        sortBy: String?,
        sortOrder: String?,
    ): FiltersData = retrofitService.getAllFiltersSuspend(
        id = id,
        availableOnly = availableOnly,
        categoryIds = categoryIds,
        count = count,
        manufacturerIds = manufacturerIds,
        optionValueIds = optionValueIds,
        page = page,
        priceMax = priceMax,
        priceMin = priceMin,
        searchText = searchText,
        sortBy = sortBy,
        sortOrder = sortOrder
    )

    /**
     * Takes the same filter set as getAllFiltersSuspend but without id, and returns the product
     * list as ListPhones.
     */
    override suspend fun getProductsByFiltersSuspend(
        availableOnly: Boolean,
        categoryIds: Int,
        count: Int?,
        manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?,
        page: Int,
        priceMax: Int?,
        priceMin: Int?,
        searchText: String?,
        sortBy: String?,
        sortOrder: String?,
    ): ListPhones = retrofitService.getProductsByFiltersSuspend(
        count = count,
        availableOnly = availableOnly,
        categoryIds = categoryIds,
        manufacturerIds = manufacturerIds,
        optionValueIds = optionValueIds,
        page = page,
        priceMax = priceMax,
        priceMin = priceMin,
        searchText = searchText,
        sortBy = sortBy,
        sortOrder = sortOrder
    )
}
