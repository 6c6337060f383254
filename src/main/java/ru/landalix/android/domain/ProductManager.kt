/*
 * Keeps the phone catalog's state in LiveData: the option lists for each filter group, the price
 * bounds, the search text, the basket ids and the paged list of phones. Writers use postValue, so
 * new values reach readers later on the main thread; reading .value right after a post can still
 * return the old value. The checkedFilters list records what the user has selected.
 * updateFiltersState copies that selection onto the checked flag of every option. parseFilters
 * fills the option lists from server data, loadData appends each page of phones, and
 * observeCombinedFilters turns every change into one list of active filters.
 */
package ru.landalix.android.domain

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.landalix.android.data.entities.FiltersData
import ru.landalix.android.data.entities.ReadableManufacturer
import ru.landalix.android.data.entities.ReadableProductVariant
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.data.mappers.BrandMapper
import ru.landalix.android.data.mappers.FilterMapper
import ru.landalix.android.data.mappers.ListPhoneMapper
import ru.landalix.android.domain.entities.PhoneEntity
import ru.landalix.android.domain.entities.filter.FilterBrandItem
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.domain.entities.filter.FilterMaxRangeItem
import ru.landalix.android.domain.entities.filter.FilterMinRangeItem
import ru.landalix.android.domain.entities.filter.FilterRangeItem
import ru.landalix.android.domain.entities.filter.FilterSearchItem
import ru.landalix.android.domain.entities.filter.filterContains
import ru.landalix.android.domain.entities.filter.findFilter
import ru.landalix.android.presentation.ui.enums.CatalogType
import ru.landalix.android.presentation.ui.enums.SortItem

class ProductManager {
    val countDataPerPage = 16
    /**
     * Setting the page to 0 posts an empty phone list before the new value is stored. loadData
     * reads this value to choose between replacing the list and appending to it, so set it before
     * each request.
     */
    var page: Int = 0
        set(value) {
            if (value == 0) {
                clearPhones()
            }
            field = value
        }

    var currentSort: SortItem? = null
    /**
     * Holds the server's total record count, not the number of phones loaded so far.
     */
    private val _countAllDevice = MutableLiveData<Int>()
    val countAllDevice : LiveData<Int> = _countAllDevice

    /**
     * Each option list starts as an empty list, so its .value is never null before the first load.
     */
    private val _listModel = MutableLiveData<List<FilterItem>>(listOf())
    val listModel: LiveData<List<FilterItem>> = _listModel

    private val _listMemory = MutableLiveData<List<FilterItem>>(listOf())
    val listMemory: LiveData<List<FilterItem>> = _listMemory

    private val _listColor = MutableLiveData<List<FilterItem>>(listOf())
    val listColor: LiveData<List<FilterItem>> = _listColor

    private val _listBrands = MutableLiveData<List<FilterItem>>(listOf())
    val listBrands: LiveData<List<FilterItem>> = _listBrands

    private val _listOS = MutableLiveData<List<FilterItem>>(listOf())
    val listOS: LiveData<List<FilterItem>> = _listOS

    private val _listScreenSize = MutableLiveData<List<FilterItem>>(listOf())
    val listScreenSize: LiveData<List<FilterItem>> = _listScreenSize

    private val _listVisualState = MutableLiveData<List<FilterItem>>(listOf())
    val listVisualState: LiveData<List<FilterItem>> = _listVisualState

    private val _listInnerMemory = MutableLiveData<List<FilterItem>>(listOf())
    val listInnerMemory: LiveData<List<FilterItem>> = _listInnerMemory

    private val _listTechState = MutableLiveData<List<FilterItem>>(listOf())
    val listTechState: LiveData<List<FilterItem>> = _listTechState

    private val _listPhonesInBasket = MutableLiveData<List<String>>(listOf())
    val listPhonesInBasket: LiveData<List<String>> = _listPhonesInBasket

    private val _costRange = MutableLiveData<FilterRangeItem>()
    val costRange: LiveData<FilterRangeItem> = _costRange

    private val _currentMinRange = MutableLiveData<FilterMinRangeItem>()
    val currentMinRange: LiveData<FilterMinRangeItem> = _currentMinRange

    private val _currentMaxRange = MutableLiveData<FilterMaxRangeItem>()
    val currentMaxRange: LiveData<FilterMaxRangeItem> = _currentMaxRange

    /**
     * Holds the selected filters. The option lists' checked flags are derived from it by
     * updateFiltersState, not the other way round.
     */
    var checkedFilters: List<FilterItem> = mutableListOf()

    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    var searchType : CatalogType = CatalogType.ALL

    fun setCheckedFilter(data: List<FilterItem>) {
        this.checkedFilters = data
    }

    fun setCountOfAllProducts(recordsTotal: Int) {
        _countAllDevice.postValue(recordsTotal)
    }

    /**
     * A null argument is ignored and the previous list stays posted. The same holds for every load
     * method below.
     */
    fun loadModel(data: List<FilterItem>?) {
        data?.let { _listModel.postValue(it) }
    }

    fun loadMemory(data: List<FilterItem>?) {
        data?.let { _listMemory.postValue(it) }
    }

    fun loadColor(data: List<FilterItem>?) {
        data?.let { _listColor.postValue(it) }
    }

    fun loadBrand(data: List<FilterItem>?) {
        data?.let { _listBrands.postValue(it) }
    }

    fun loadOS(data: List<FilterItem>?) {
        data?.let { _listOS.postValue(it) }
    }

    fun loadScreenSize(data: List<FilterItem>?) {
        data?.let { _listScreenSize.postValue(it) }
    }

    fun loadVisualState(data: List<FilterItem>?) {
        data?.let { _listVisualState.postValue(it) }
    }

    fun loadInnerMemory(data: List<FilterItem>?) {
        data?.let { _listInnerMemory.postValue(it) }
    }

    fun loadTechState(data: List<FilterItem>?) {
        data?.let { _listTechState.postValue(it) }
    }
    fun loadPhonesInBasket(data: List<String>?) {
        data?.let { _listPhonesInBasket.postValue(it) }
    }

    fun setCostRange(range: FilterRangeItem) {
        _costRange.postValue(range)
    }

    fun setMinRange(data: FilterMinRangeItem) {
        _currentMinRange.postValue(data)
    }

    fun setMaxRange(data: FilterMaxRangeItem) {
        _currentMaxRange.postValue(data)
    }

    private val _listPhones = MutableLiveData<List<PhoneEntity>>()
    val listPhones: LiveData<List<PhoneEntity>> = _listPhones

    /**
     * The only effect on state shown here is that isFiltersNotEmpty returns true while this flag
     * is set.
     */
    var avalibleOnly = false

    fun loadPhones(data: List<PhoneEntity>?) {
        data?.let {
            _listPhones.postValue(it)
        }
    }

    private fun clearPhones() {
        _listPhones.postValue(emptyList())
    }

    /**
     * On page 0 the mapped products replace the list. On a later page they are appended to the
     * current value: with 32 phones already loaded, a page of 16 gives 48.
     */
    fun loadData(data: ListPhones) {
        setCountOfAllProducts(data.recordsTotal)
        val mapper = ListPhoneMapper().mapFromEntity(data)
        if (page > 0) {
            val list = listPhones.value ?: emptyList()
            loadPhones(list + mapper.products)
        } else {
            loadPhones(mapper.products)
        }
    }

    /**
     * Returns null for both a null and an empty search text, never an empty string.
     */
    fun getSearchText(): String? {
        return if (searchText.value.isNullOrEmpty()) null else searchText.value
    }

    /**
     * Gathers the value of every checked option from eight groups. Brands are left out here and
     * are read through getCheckedBrands. Options with a null value are dropped. For example,
     * models 5 and 7 checked plus a color with a null value give [5, 7]. When nothing is found the
     * result is null rather than an empty list.
     */
    fun getSelectedFilters(): List<Int>? {
        val list = mutableListOf<Int?>()
        list.addAll(listModel.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listMemory.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listColor.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listOS.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listScreenSize.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listInnerMemory.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listVisualState.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        list.addAll(listTechState.value?.filter { it.checked }?.map { it.value } ?: emptyList())
        return list.mapNotNull { it }.ifEmpty { null }
    }

    /**
     * Empties the selection, resets the price bounds to the full range, unchecks every option in
     * all nine groups and clears the search text.
     */
    fun discardFilters() {
        this.setCheckedFilter(mutableListOf())
        discardCost()
        discardBlock(listColor, ::loadColor)
        discardBlock(listBrands, ::loadBrand)
        discardBlock(listScreenSize, ::loadScreenSize)
        discardBlock(listMemory, ::loadMemory)
        discardBlock(listOS, ::loadOS)
        discardBlock(listModel, ::loadModel)
        discardBlock(listInnerMemory, ::loadInnerMemory)
        discardBlock(listVisualState, ::loadVisualState)
        discardBlock(listTechState, ::loadTechState)
        clearSearchText()
    }

    /**
     * Unchecks the items of the current list in place, then re-posts that same list so observers
     * are notified.
     */
    private fun discardBlock(
        ld: LiveData<List<FilterItem>>,
        loadMethod: (List<FilterItem>?) -> Unit
    ) {
        val value = ld.value
        discardChecked(value)
        loadMethod.invoke(value)
    }

    private fun discardChecked(list: List<FilterItem>?) {
        // map is used only for its side effect of clearing each flag. Its result is thrown away.
        list?.map { it.checked = false }
    }

    private fun discardBrands() {
        listBrands.value?.run {
            discardChecked(this)
            loadBrand(this)
        }
    }

    private fun discardColor() {
        listColor.value?.run {
            discardChecked(this)
            loadColor(this)
        }
    }

    /**
     * Moves both bounds back to the edges of the full cost range. If no cost range has been posted
     * yet, nothing changes.
     */
    private fun discardCost() {
        _costRange.value?.run {
            setMinRange(FilterMinRangeItem(minRange))
            setMaxRange(FilterMaxRangeItem(maxRange))
        }
    }

    /**
     * Posts an empty search text and removes the first FilterSearchItem from the selection, if
     * there is one.
     */
    fun clearSearchText() {
        loadSearchText("")
        val searchItem = checkedFilters.find { it is FilterSearchItem }
        if (searchItem != null) {
            val list = checkedFilters.toMutableList()
            list.remove(searchItem)
            setCheckedFilter(list)
        }
    }

    fun loadSearchText(searchText: String) {
        _searchText.postValue(searchText)
    }

    /**
     * Picks the sort by its declaration index in SortItem. An index outside 0 until values().size
     * throws ArrayIndexOutOfBoundsException.
     */
    fun setSortType(sortType: Int) {
        this.currentSort = SortItem.values()[sortType]
    }

    /**
     * Re-posts a list of copied phones so observers receive new instances. When no list has been
     * posted, null reaches loadPhones and is ignored.
     */
    fun refreshListPhones() {
        _listPhones.value?.map {
            it.copy()
        }.run {
            this@ProductManager.loadPhones(this)
        }
    }

    /**
     * Returns the first phone with this id, or null when there is none or no list is loaded.
     */
    fun getProduct(phoneId: Int): PhoneEntity? {
        return _listPhones.value?.find { product ->
            product.id == phoneId
        }
    }

    /**
     * Copies each phone, then marks it in the basket when its id as a string is among the basket
     * ids: id 42 matches "42". The copied list is posted.
     */
    fun updatePhones(phonesInBasket: List<String>) {
        val products = _listPhones.value?.map {
            it.copy()
        }
        products?.map {
            it.inBasket = phonesInBasket.contains(it.id.toString())
        }
        loadPhones(products)
    }

    /**
     * Toggles one filter. A search item clears the search. A price bound item resets that bound to
     * the full range and leaves the selection. Any other item is removed if findFilter locates it
     * and added otherwise.
     */
    fun changeChecked(item: FilterItem) {
        when (item) {
            is FilterSearchItem -> {
                clearSearchText()
            }
            is FilterMinRangeItem -> {
                changeCheckedMin()
                checkedFilters = checkedFilters.toMutableList()
                    .apply {
                        remove(item)
                    }.toList()
            }
            is FilterMaxRangeItem -> {
                changeCheckedMax()
                checkedFilters = checkedFilters.toMutableList()
                    .apply {
                        remove(item)
                    }.toList()
            }
            else -> {
                val list = checkedFilters.toMutableList()
                // An option without a value returns here, before both the selection change and the
                // updateFiltersState call below.
                if (item.value == null) return
                val find = list.findFilter(item)
                find?.let {
                    list.remove(find)
                } ?: run { list.add(item) }
                setCheckedFilter(list)
            }
        }
        // Re-syncs the checked flags of all nine groups with the updated selection.
        updateFiltersState()
    }

    private fun changeCheckedMin() {
        // Int.MIN_VALUE is used only when no cost range has been posted. changeCheckedMax uses
        // Int.MAX_VALUE the same way.
        setMinRange(FilterMinRangeItem(_costRange.value?.minRange ?: Int.MIN_VALUE))
    }

    private fun changeCheckedMax() {
        setMaxRange(FilterMaxRangeItem(_costRange.value?.maxRange ?: Int.MAX_VALUE))
    }

    /**
     * Recomputes every option's checked flag from checkedFilters and re-posts each of the nine
     * groups.
     */
    fun updateFiltersState() {
        updateCheckedItem(_listBrands) { loadBrand(it) }
        updateCheckedItem(_listColor) { loadColor(it) }
        updateCheckedItem(_listOS) { loadOS(it) }
        updateCheckedItem(_listModel) { loadModel(it) }
        updateCheckedItem(_listMemory) { loadMemory(it) }
        updateCheckedItem(_listTechState) { loadTechState(it) }
        updateCheckedItem(_listScreenSize) { loadScreenSize(it) }
        updateCheckedItem(_listInnerMemory) { loadInnerMemory(it) }
        updateCheckedItem(_listVisualState) { loadVisualState(it) }
    }

    private fun updateCheckedItem(
        ld: LiveData<List<FilterItem>>,
        loadData: (List<FilterItem>?) -> Unit
    ) {
        // toList copies only the list. The FilterItem objects are shared, so setting checked here
        // also changes the objects held in the LiveData.
        val list = ld.value.orEmpty().toList()
        list.forEach {
            it.checked = checkedFilters.filterContains(it)
        }
        loadData.invoke(list)
    }

    /**
     * Does the same as the overload above, for lists newly mapped from server data, so a reload of
     * options keeps the current selection.
     */
    private fun updateCheckedItem(
        items: List<FilterItem>?,
        loadData: (List<FilterItem>?) -> Unit
    ) {
        val list = items ?: emptyList()
        list.forEach {
            it.checked = checkedFilters.filterContains(it)
        }
        loadData.invoke(list)
    }

    /**
     * True when anything is selected, a price bound differs from the full range, or the
     * available-only flag is on.
     */
    fun isFiltersNotEmpty(): Boolean {
        return checkedFilters.isNotEmpty() ||
                rangeNotEquals() ||
                avalibleOnly
    }

    fun hasCheckedModel(): Boolean {
        return listModel.value?.any { it.checked } ?: false
    }

    fun hasCheckedItem(ld: LiveData<List<FilterItem>>): Boolean {
        return ld.value?.any { it.checked } ?: false
    }

    /**
     * With a full range of 1000..50000 and a chosen max of 30000 the result is true. If none of
     * the three values has been posted, null equals null on both sides and the result is false.
     */
    private fun rangeNotEquals(): Boolean {
        val currentMin = currentMinRange.value
        val currentMax = currentMaxRange.value
        val curRange = costRange.value
        return curRange?.maxRange != currentMax?.range || currentMin?.range != curRange?.minRange
    }

    fun setAvailableOnly(value : Boolean) {
        avalibleOnly = value
    }

    /**
     * Keeps only brand and price bound items in the selection. The checked flags are not
     * recomputed here; updateFiltersState does that.
     */
    fun discardSecondaryFilters() {
        checkedFilters = checkedFilters.filter {
            it is FilterBrandItem || it is FilterMaxRangeItem || it is FilterMinRangeItem
        }.toMutableList()
    }

    /**
     * Returns the values of the checked brands, dropping null values, or null when none remain.
     */
    fun getCheckedBrands() : List<Int>? {
        return listBrands.value?.filter {
            it.checked
        }?.mapNotNull { it.value }?.ifEmpty { null }
    }

    /**
     * toMutableList copies only the list, so find returns the shared phone and its flag changes in
     * place. No new value is posted.
     */
    fun setPhoneInBasket(phoneId: Int, inBasket: Boolean) {
        _listPhones.value?.toMutableList()?.find { it.id == phoneId }?.run {
            this.inBasket = inBasket
        }
    }

    /**
     * Sets the loading flag on the shared phone object, then posts the copied list so observers
     * are notified.
     */
    fun setLoadingForPhone(phoneId: Int, isLoading: Boolean) {
        _listPhones.value?.toMutableList()?.run {
            find { it.id == phoneId }?.isLoading = isLoading
            loadPhones(this)
        }
    }

    fun getMinRange(): Int? {
        return _currentMinRange.value?.range
    }

    fun getMaxRange(): Int? {
        return _currentMaxRange.value?.range
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Returns null only when the
     * list value is null.
     */
    fun getModelByPosition(position: Int): FilterItem? {
        return _listModel.value?.get(position)
    }

    // Collects every checked filter whenever any of the sources changes
    fun observeCombinedFilters(function: (List<FilterItem>) -> Unit) : Flow<Unit> {
        // combine emits nothing until each of the twelve sources has a value. The price bound
        // LiveData have no initial value, so setMinRange and setMaxRange must both have been
        // posted first. The returned flow is cold and does nothing until collected.
        return combine(
            searchText.asFlow(),
            currentMinRange.asFlow(),
            currentMaxRange.asFlow(),
            listOS.asFlow(),
            listColor.asFlow(),
            listModel.asFlow(),
            listMemory.asFlow(),
            listBrands.asFlow(),
            listTechState.asFlow(),
            listScreenSize.asFlow(),
            listVisualState.asFlow(),
            listInnerMemory.asFlow()
        ) {
            // The lambda receives the sources' latest values as one array, and each value is
            // classified by its runtime type.
            val list = mutableListOf<FilterItem>()
            it.forEach { filter ->
                when (filter) {
                    is String -> {
                        // Non-empty search text becomes a FilterSearchItem. Empty text adds
                        // nothing.
                        if (filter.isNotEmpty()) list.add(FilterSearchItem(filter))
                    }
                    is FilterMaxRangeItem -> {
                        // A price bound counts as an active filter only when its checked flag is
                        // set.
                        if (filter.checked) list.add(filter)
                    }
                    is FilterMinRangeItem -> {
                        if (filter.checked) list.add(filter)
                    }
                    else -> {
                        // Every other source is an option list, and only its checked items are
                        // added.
                        if (filter is List<*>) filter.forEach { innerFilter ->
                            if (innerFilter is FilterItem) {
                                if (innerFilter.checked) list.add(innerFilter)
                            }
                        }
                    }
                }
            }
            // Hands the active filters to the callback. The flow's own elements are Unit.
            function.invoke(list)
        }
    }

    /**
     * Brands are parsed before the other variants. A null FiltersData reaches both parsers as null
     * and changes nothing.
     */
    fun parseFilters(filters: FiltersData?) {
        parseBrands(filters?.readableManufacturers)
        parseDefaultFilters(filters?.readableProductVariants)
    }

    private fun parseDefaultFilters(list: List<ReadableProductVariant>?) {
        val filterMapper = FilterMapper()
        list?.forEach {
            // Logs each variant's name and option count at error level.
            Log.e(it.name, it.options.size.toString())
            // Matches the variant name exactly against the fixed names below. A variant with any
            // other name is skipped, and its group keeps its previous list.
            when (it.name) {
                "Платформа" -> {
                    // Maps every option of this variant, applies the current selection to the new
                    // items and posts them. The branches below do the same for their own groups.
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToOS(it)
                    }) {
                        loadOS(it)
                    }
                }
                "Внешний вид" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapVisualState(it)
                    }) {
                        loadVisualState(it)
                    }
                }
                "Встроенная память" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToInnerMemory(it)
                    }) {
                        loadInnerMemory(it)
                    }
                }
                "Цвет" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToColor(it)
                    }) {
                        loadColor(it)
                    }
                }
                "Модель" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToModel(it)
                    }) {
                        loadModel(it)
                    }
                }
                "Память" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToMemory(it)
                    }) {
                        loadMemory(it)
                    }
                }
                "Техническое состояние" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToTechState(it)
                    }) {
                        loadTechState(it)
                    }
                }
                "Размер экрана" -> {
                    updateCheckedItem(it.options.map {
                        filterMapper.mapToScreenSize(it)
                    }) {
                        loadScreenSize(it)
                    }
                }
            }
        }
    }

    private fun parseBrands(readableManufacturers: List<ReadableManufacturer>?) {
        // Logs the manufacturer count, or "null" when there is no list.
        Log.e("brands", readableManufacturers?.size.toString())
        // A null or empty manufacturer list leaves the posted brands unchanged.
        readableManufacturers?.let { list ->
            if (list.isNotEmpty()) {
                // Maps each manufacturer to a brand option, marks it checked if it is in the
                // selection, and posts the list through loadBrand.
                updateCheckedItem(list.map {
                    BrandMapper().mapFromEntity(it)
                }, ::loadBrand)
            }
        }
    }

}
