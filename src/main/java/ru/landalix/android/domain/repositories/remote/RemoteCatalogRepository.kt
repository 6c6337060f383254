/*
 * Declares the catalog, basket, phone-sale and report calls, several of which appear twice: once
 * as an RxJava Single and once as a suspend function returning the value directly. Filter and
 * search parameters are mostly nullable Ints, lists and strings, with page and categoryIds always
 * required.
 */
package ru.landalix.android.domain.repositories.remote

import com.ralmefen.diagnosticsdk.entity.FileData
import io.reactivex.Single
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

interface RemoteCatalogRepository {
    // TODO there are repeated methods. need to define what i need to use/remove
    fun getSearchBrandList(searchText: String): Single<SearchTextData>

    /**
     * Takes a single Int, so one category is queried per call.
     */
    fun getCostRange(categoryIds: Int): Single<RangeData>

    fun getPhoneData(phoneId: Int): Single<Product>

    fun getPhoneFilters(): Single<FilterData>

    /**
     * Filters after page are nullable, as in getProductsByFiltersSuspend.
     */
    fun getPhoneList(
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
        searchText: String?
    ): Single<ListPhones>

    /**
     * accessToken defaults to null, so callers without a login can omit it.
     */
    fun getBasketData(cart: String, accessToken: String? = null): Single<BasketOut>


    /**
     * Unlike getBasketData, cart is nullable here as well as the token.
     */
    suspend fun suspendGetBasketData(cart: String?, accessToken: String? = null): BasketOut

    suspend fun suspendGetCostRange(categoryIds: Int): RangeData


    suspend fun suspendGetPhoneData(phoneId: Int): Product


    /**
     * Takes an extra id on top of the same filter set as getProductsByFiltersSuspend, and count is
     * nullable here, while getPhoneList requires it.
     */
    suspend fun getAllFiltersSuspend(
        id: Int, availableOnly: Boolean,
        categoryIds: Int, count: Int?, manufacturerIds: List<Int>?,
        optionValueIds: List<Int>?, page: Int, priceMax: Int?, priceMin: Int?,
        searchText: String?, sortBy: String?, sortOrder: String?
    ): FiltersData


    /**
     * priceMax comes before priceMin here but after it in getPhoneList, so a positional call
     * copied between the two swaps the bounds; named arguments avoid that.
     */
    suspend fun getProductsByFiltersSuspend(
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
        sortOrder: String?
    ): ListPhones

    suspend fun suspendGetPhoneFilters(): FilterData

    suspend fun suspendGetManufacturer(manufacturer: String?): Manufacturer

    /**
     * phoneId is a String here, while getPhoneData and suspendGetPhoneData take an Int, so callers
     * must convert.
     */
    suspend fun suspendAddPhoneToBasket(
        phoneId: String,
        cartCode: String?,
        accessToken: String?
    ): String

    suspend fun suspendGetSearchBrandList(searchText: String?): SearchTextData

    suspend fun startSession(mobileId: String?): DeviceSaleEntity

    /**
     * pinCode is non-null, unlike startSession's nullable mobileId, and yields the same
     * DeviceSaleEntity type.
     */
    suspend fun checkPinCode(pinCode:String): DeviceSaleEntity

    suspend fun getReport(reportUId: String?, accessToken: String?): FileData

    suspend fun getUserSellList(accessToken: String?): SellPhoneData

    /**
     * All three arguments are nullable and the result is a plain String.
     */
    suspend fun checkingByCdekInvoiceNumber(
        token: String?,
        sessionId: String?,
        deliveryNumber: String?
    ): String

    /**
     * Returns a MergedCartCode built from a nullable token and id.
     */
    suspend fun mergeCart(accessToken: String?, id: String?): MergedCartCode
}
