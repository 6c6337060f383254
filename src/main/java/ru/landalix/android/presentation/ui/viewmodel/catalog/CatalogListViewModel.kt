/*
 * Runs a phone catalog screen. On creation it loads a price range, the locally stored basket and
 * the filter data. After that it pages phone lists from the server, adds phones to a basket and
 * fetches the phones offered for sale. Filter, sort, paging and list state live in one
 * ProductManager: each request is built from its current selection, results are written back into
 * it, and views watch its LiveData through the observe methods here. Coroutine use cases return a
 * ResultWrapper, and each failure is turned into an error UIState. The paged list uses an Rx
 * stream whose subscriptions are held until onCleared.
 */
package ru.landalix.android.presentation.ui.viewmodel.catalog

import android.app.Application
import android.util.Log

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.entities.FiltersData
import ru.landalix.android.domain.ProductManager
import ru.landalix.android.domain.entities.PhoneEntity
import ru.landalix.android.domain.entities.RangeData
import ru.landalix.android.domain.entities.SellPhoneEntity
import ru.landalix.android.domain.entities.filter.FilterBrandItem
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.domain.entities.filter.FilterMaxRangeItem
import ru.landalix.android.domain.entities.filter.FilterMinRangeItem
import ru.landalix.android.domain.entities.filter.FilterRangeItem
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase
import ru.landalix.android.domain.usecases.GetAllFiltersUseCase
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.GetFilterDataUseCase
import ru.landalix.android.domain.usecases.GetListPhoneUseCase
import ru.landalix.android.domain.usecases.GetRangeDataUseCase
import ru.landalix.android.domain.usecases.GetSellPhoneListUseCase
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.DatabindingObservable

/**
 * Extends DatabindingObservable so the availableOnly property can notify data binding; every use
 * case and the storage manager are field-injected rather than passed to the constructor.
 */
class CatalogListViewModel(app : Application) : DatabindingObservable(app) {

    @Inject
    lateinit var getListPhoneUseCase: GetListPhoneUseCase

    @Inject
    lateinit var addPhoneToBasketUseCase: AddPhoneToBasketUseCase

    @Inject
    lateinit var getBasketUseCase: GetBasketUseCase

    @Inject
    lateinit var getAllFiltersUseCase: GetAllFiltersUseCase

    @Inject
    lateinit var getRangeDataUseCase: GetRangeDataUseCase

    @Inject
    lateinit var getFilterDataUseCase: GetFilterDataUseCase

    @Inject
    lateinit var getSellPhoneListUseCase: GetSellPhoneListUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    /**
     * Holds the Rx subscriptions created by loadMoreData, so onCleared can stop their callbacks
     * from touching state after the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts as Empty. Every network helper sets Error on failure, and loadMoreData moves through
     * Loading to Success. As a StateFlow, an assignment equal to the current value is not emitted
     * again.
     */
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Empty)
    val uiState: StateFlow<UIState> = _uiState

    /**
     * Single shared holder for filters, sort, page number, search text, basket ids and the phone
     * list; nearly every public method here delegates to it.
     */
    val productManager = ProductManager()

    /**
     * Set with postValue, so it may be updated from the IO coroutine in updateSellPhones.
     */
    private val _sellPhones = MutableLiveData<List<SellPhoneEntity>>()
    val sellPhones: LiveData<List<SellPhoneEntity>>
        get() = _sellPhones

    init {
        // Injection has to run before initData, because initData reads the lateinit use cases and
        // would throw if they were not yet assigned.
        CiviMarketApp.instance.appComponent.inject(this)

        initData()
    }

    override fun onCleared() {
        // clear disposes the pending list requests but leaves the container reusable.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Called from both IO and main coroutines; MutableStateFlow accepts value writes from any
     * thread.
     */
    fun showData(data : UIState){
        _uiState.value = data
    }

    /**
     * A null list is ignored, so the previously posted sale list stays visible.
     */
    fun setSellListPhones(value: List<SellPhoneEntity>?){
        value?.let {
            _sellPhones.postValue(it)
        }
    }

    /**
     * Runs in one IO coroutine. loadCost is awaited first, then loadLocalPhonesInBasket, which
     * starts its own coroutine and returns at once. loadFiltersBySelected is then awaited.
     */
    fun initData() {
        viewModelScope.launch(Dispatchers.IO) {

            loadCost()

            loadLocalPhonesInBasket()

            loadFiltersBySelected()

        }
    }

    /**
     * Fetches on IO, then hands the result to parseFilters. After a failed request the result is
     * null, and the Error state has already been set by getAllFiltersBySelected.
     */
    suspend fun loadFiltersBySelected(){

        val data = withContext(Dispatchers.IO){
            getAllFiltersBySelected()
        }
        productManager.parseFilters(data)
        Log.e("filt", data.toString())
    }

    /**
     * Takes a snapshot of the current selection from ProductManager, so any change made after this
     * point does not affect the request already being built.
     */
    private suspend fun getAllFiltersBySelected(): FiltersData? {
        val selectBrands = productManager.getCheckedBrands()

        val selectFilters = productManager.getSelectedFilters()

        val minRange = productManager.getMinRange()

        val maxRange = productManager.getMaxRange()

        val search = productManager.getSearchText()

        val count = productManager.countDataPerPage

        val page = productManager.page

        val sort = productManager.currentSort

        // With no sort chosen, both sortBy and sortOrder are sent as null.
        val sortBy = sort?.sortBy

        val sortType = sort?.sortOrder

        // The use case is called with categoryIds 1 and the current page, sort and search, so
        // the filter counts reflect the same query the phone list uses.
        val result = getAllFiltersUseCase.executeCoroutineSafe(
            1,
            availableOnly = availableOnly,
            categoryIds = 1,
            count = count,
            manufacturerIds = selectBrands,
            optionValueIds = selectFilters,
            page = page,
            priceMin = minRange,
            priceMax = maxRange,
            searchText = search,
            sortBy = sortBy,
            sortOrder = sortType
        )

        // NetworkError and GenericError each publish an error message and yield null. Success
        // unwraps the FiltersData.
        return when (result) {
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"))
                null
            }

            is ResultWrapper.GenericError -> {
                showData(UIState.Error("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435"))
                null
            }

            is ResultWrapper.Success -> {
                result.value
            }
        }
    }

    /**
     * On failure getRange has already published an error, and nothing is changed here. The min,
     * max and full range items are all built from the same priceMin and priceMax values.
     */
    private suspend fun loadCost() {

        val rangeData = getRange()

        rangeData?.let { range->

            val rangeItem = FilterRangeItem(range.priceMin.toInt(), range.priceMax.toInt())

            // Launched as a separate Main coroutine rather than awaited, so loadCost returns
            // before these three setters run.
            viewModelScope.launch(Dispatchers.Main) {
                productManager.setMinRange(FilterMinRangeItem(range.priceMin.toInt()))
                productManager.setMaxRange(FilterMaxRangeItem(range.priceMax.toInt()))

                productManager.setCostRange(rangeItem)
            }
        }
    }

    /**
     * Same mapping as the filter request: both error kinds set an error state and return null.
     */
    private suspend fun getRange() : RangeData? {
        val result = getRangeDataUseCase.executeCoroutineSafe(1)

        return when (result){
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"))
                null
            }

            is ResultWrapper.GenericError ->{
                showData(UIState.Error("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435"))
                null
            }

            is ResultWrapper.Success -> {
                result.value
            }
        }
    }

    /**
     * Requests the page stored in ProductManager using the current selection. Unlike the filter
     * request, categoryIds comes from the current value of searchType.
     */
    fun loadMoreData() {
        val filters = productManager.getSelectedFilters()

        val selectBrands = productManager.getCheckedBrands()

        val minRange = productManager.getMinRange()

        val maxRange = productManager.getMaxRange()

        val search = productManager.getSearchText()

        val searchType = productManager.searchType.value

        val count = productManager.countDataPerPage

        val page = productManager.page

        val sort = productManager.currentSort

        val compositeDisp = getListPhoneUseCase.execute(
            categoryIds = searchType,
            availableOnly = availableOnly,
            count = count,
            page = page,
            manufacturerIds = selectBrands,
            optionValueIds = filters,
            priceMin = minRange,
            priceMax = maxRange,
            sortBy = sort?.sortBy,
            sortOrder = sort?.sortOrder,
            searchText = search
        )
            .doOnSubscribe {
                // Loading is shown as soon as the request is subscribed to, before any result
                // arrives.
                showData(UIState.Loading)
            }
            .subscribe(
                { data ->
                    productManager.loadData(data)

                    showData(UIState.Success())

                    // The page advances only after a successful load. A failed load keeps the same
                    // page, so the next call retries it. For example, page 0 succeeds, the next
                    // call asks for page 1.
                    productManager.page = productManager.page + 1
                }, {
                    showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"))
                }
            )

        // Registered so that onCleared disposes the request if it is still running.
        compositeDisposable.add(compositeDisp)
    }

    /**
     * Runs in viewModelScope's default (main) dispatcher. The phone's loading flag is set before
     * the request and is cleared here only when the add fails. On success, the basket is fetched
     * with the cart id the server returned, the phone is marked as in the basket, the stored ids
     * are reloaded, and Success is sent with a tag bundle.
     */
    fun addPhoneToBasket(phoneId: Int) {
        viewModelScope.launch {
            showData(UIState.Loading)

            productManager.setLoadingForPhone(phoneId, true)

            val cartId = storeManager.getCartId()

            val token = storeManager.getAccessToken()

            val cart = addPhoneToBasket(phoneId, token, cartId)

            // A null cart means the add failed, and addPhoneToBasket has already published the
            // error.
            if (cart == null) productManager.setLoadingForPhone(phoneId, false)
            else{
                // Uses the cart id from the add response, not the stored one, so a newly created
                // cart is fetched.
                getBasket(token, cart)
                productManager.setPhoneInBasket(phoneId, true)
                loadLocalPhonesInBasket()
                showData(UIState.Success(bundle = bundleOf("tag" to "Add to basket")))
            }
        }
    }

    /**
     * Sends the phone id as a string together with the stored cart id and token. Returns the cart
     * id from the response, or null on either error.
     */
    private suspend fun addPhoneToBasket(phoneId: Int, token: String?, cartId: String?) : String? {
        val result = addPhoneToBasketUseCase.executeCoroutineSafe(phoneId.toString(), cartId, token)
        return when (result){
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"))
                null
            }
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435"))
                null
            }
            is ResultWrapper.Success -> {
                result.value
            }
        }
    }

    /**
     * On success the basket is saved locally first, then its quantity is broadcast over RxBus. A
     * null quantity is sent as 0. On errors nothing is saved or broadcast.
     */
    private suspend fun getBasket(token: String?, cartId: String?){
        val result = getBasketUseCase.executeCoroutineSafe(cartId, token)

        when (result){
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"))
                return
            }
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435"))
                return
            }
            is ResultWrapper.Success -> {
                val data = result.value

                storeManager.saveBasketData(data)

                RxBus.publish(UpdateBasketEvent(data.quantity ?: 0))
            }
        }
    }

    /**
     * Returns the sale list, or null after publishing an error state.
     */
    private suspend fun getSellPhone(token: String?) : List<SellPhoneEntity>?{
        val result = getSellPhoneListUseCase.executeCoroutineSafe(token)

        return when (result){
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"))
                null
            }
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435"))
                null
            }
            is ResultWrapper.Success -> {
                result.value
            }
        }
    }

    /**
     * Resets paging to the first page and reloads the filter data. After a 200 ms delay it
     * requests page 0 with the refreshed selection.
     */
    fun reloadData() {
        viewModelScope.launch(Dispatchers.IO) {
            productManager.page = 0

            loadFiltersBySelected()

            delay(200)

            loadMoreData()
        }
    }

    /**
     * Only stores the sort; the list is not reloaded until reloadData or loadMoreData runs.
     */
    fun setSortType(sortType: Int) {
        productManager.setSortType(sortType)
    }

    /**
     * Read by both the filter request and the list request. The setter mirrors the value into
     * ProductManager and notifies the binding on every assignment.
     */
    @Bindable
    var availableOnly : Boolean = false
        set(value) {
            field = value
            productManager.setAvailableOnly(value)
            // binding id of availableOnly
            notifyPropertyChanged(1)
        }


    /**
     * Copies the stored product ids into a new list before passing them to ProductManager.
     */
    fun loadLocalPhonesInBasket() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = storeManager.getProducts()
            productManager.loadPhonesInBasket(list.toList())
        }
    }

    /**
     * Marks each phone as in the basket when its id, as a string, appears in the basket id list.
     * For example, with basket ["5"], phone 5 gets true and phone 6 gets false. If the basket list
     * has no value, every phone gets false. The same list is changed in place and returned.
     */
    fun updatePhones(data: MutableList<PhoneEntity>?) : MutableList<PhoneEntity>? {
        val phones = productManager.listPhonesInBasket.value

        data?.forEach {
            it.inBasket = phones?.contains(it.id.toString()) == true
        }

        return data
    }

    /**
     * Compares the id as a string, because the basket holds string ids; a missing basket list
     * gives false.
     */
    fun phoneInBasket(id: Int) : Boolean{
        val phones = productManager.listPhonesInBasket.value

        return phones?.contains(id.toString()) == true
    }

    /**
     * Reloads the stored basket ids first, then refreshes the phone list, so the refreshed list
     * sees the updated ids.
     */
    fun updateListPhones(){
        viewModelScope.launch(Dispatchers.IO) {
            val products = storeManager.getProducts()

            productManager.loadPhonesInBasket(products.toList())

            productManager.refreshListPhones()
        }
    }

    fun observeCostRange(owner: LifecycleOwner, func: Observer<in FilterRangeItem>) {
        productManager.costRange.observe(owner, func)
    }

    /**
     * Goes through the availableOnly setter, so ProductManager and the binding are updated before
     * the other filters are cleared.
     */
    fun discardFilters() {
        availableOnly = false
        productManager.discardFilters()
    }

    fun getCurrentCostRange() : FilterRangeItem? {
        return productManager.costRange.value
    }

    /**
     * The checked flag is stored with the value in a new FilterMinRangeItem.
     */
    fun setMinRange(value: Int, checked: Boolean) {
        productManager.setMinRange(FilterMinRangeItem(value, checked))
    }

    fun setMaxRange(value: Int, checked: Boolean) {
        productManager.setMaxRange(FilterMaxRangeItem(value,  checked))
    }

    /**
     * Returns null until a minimum range item has been set.
     */
    fun getCostMinRange(): Int? {
        val minItem = productManager.currentMinRange.value

        return minItem?.range
    }

    /**
     * Returns null until a maximum range item has been set.
     */
    fun getCostMaxRange(): Int? {
        val minItem = productManager.currentMaxRange.value

        return minItem?.range
    }

    fun observeSearchText(owner: LifecycleOwner, observer: Observer<in String>) {
        productManager.searchText.observe(owner, observer)
    }

    fun loadSearchText(text: String) {
        productManager.loadSearchText(text)
    }

    fun clearSearchText() {
        productManager.clearSearchText()
    }

    fun observeBrands(owner: LifecycleOwner, observer: Observer<in List<FilterItem>>) {
        productManager.listBrands.observe(owner, observer)
    }

    fun getCurrentSort(): String? {
        val sort = productManager.currentSort

        return sort?.name
    }

    fun hasCheckedModel(): Boolean{
        return productManager.hasCheckedModel()
    }

    fun observeColors(owner: LifecycleOwner, observer: Observer<in List<FilterItem>>) {
        productManager.listColor.observe(owner, observer)
    }

    fun getModelByPosition(value: Int): FilterItem? {
        return productManager.getModelByPosition(value)
    }

    fun observeModels(owner: LifecycleOwner, observer: Observer<in List<FilterItem>>) {
        productManager.listModel.observe(owner, observer)
    }

    /**
     * Toggles the item on IO. Only a brand change clears the secondary filters and reloads the
     * filter data; other items are just toggled.
     */
    fun changeChecked(item: FilterItem){
        viewModelScope.launch(Dispatchers.IO) {
            productManager.changeChecked(item)
            if (item is FilterBrandItem) {
                discardSecondaryFilters()
                loadFiltersBySelected()
            }
        }
    }

    fun isFiltersNotEmpty(): Boolean {
        return productManager.isFiltersNotEmpty()
    }

    fun observeCostMaxRange(owner: LifecycleOwner, observer: Observer<in FilterMaxRangeItem>) {
        productManager.currentMaxRange.observe(owner, observer)
    }

    fun observeCostMinRange(owner: LifecycleOwner, observer: Observer<in FilterMinRangeItem>) {
        productManager.currentMinRange.observe(owner, observer)
    }

    fun observePhonesInBasket(owner: LifecycleOwner, observer: Observer<in List<String>>
    ) {
        productManager.listPhonesInBasket.observe(owner, observer)
    }

    fun updatePhoneIds(phones: List<String>) {
        productManager.updatePhones(phones)
    }

    fun observePhones(owner: LifecycleOwner, observer: Observer<in List<PhoneEntity>>
    ) {
        productManager.listPhones.observe(owner, observer)
    }

    fun observeCountOfAllDevices(owner: LifecycleOwner, observer: Observer<in Int>) {
        productManager.countAllDevice.observe(owner, observer)
    }

    fun observeCombinedFilters(function: (List<FilterItem>) -> Unit
    ): Flow<Unit> {
        return productManager.observeCombinedFilters(function)
    }

    /**
     * Returns -1 while no device count has been loaded.
     */
    fun getCountOfAllDevices() : Int{
        return productManager.countAllDevice.value ?: -1
    }

    fun getProduct(value: Int): PhoneEntity? {
        return productManager.getProduct(value)
    }

    /**
     * Clears the secondary filters, then recomputes the filter state so observers see the cleared
     * selection.
     */
    fun discardSecondaryFilters() {
        productManager.discardSecondaryFilters()
        productManager.updateFiltersState()
    }

    /**
     * Returns without a request or an update when no access token is stored.
     */
    fun updateSellPhones(){
        viewModelScope.launch(Dispatchers.IO) {

            val token = storeManager.getAccessToken() ?: return@launch

            val list = getSellPhone(storeManager.getAccessToken())

            this@CatalogListViewModel.setSellListPhones(list)
        }
    }
}
