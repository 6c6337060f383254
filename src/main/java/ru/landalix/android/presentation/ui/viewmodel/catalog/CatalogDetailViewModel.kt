/*
 * Drives a product detail screen: it loads one product by phoneId, resolves its manufacturer, and
 * adds the product to the basket. Results reach the view two ways, through the uiState StateFlow
 * and data LiveData, and through data-binding flags whose setters notify their bound ids. Network
 * calls go through use cases that return ResultWrapper. Each private helper turns a failure into
 * an Error state and returns null. The injected fields are filled in the init block, so the public
 * methods can run only after construction.
 */
package ru.landalix.android.presentation.ui.viewmodel.catalog

import android.app.Application
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.entities.manufacturer.Manufacturer
import ru.landalix.android.data.entities.phone.Product
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase
import ru.landalix.android.domain.usecases.GetBasketUseCase
import ru.landalix.android.domain.usecases.GetManufacturerUseCase
import ru.landalix.android.domain.usecases.GetPhoneDataUseCase
import ru.landalix.android.presentation.ui.enums.ManufacturerEquipment
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.DatabindingObservable

class CatalogDetailViewModel(app: Application) : DatabindingObservable(app) {
    var phoneId: Int? = null

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    @Inject
    lateinit var addPhoneToBasketUseCase: AddPhoneToBasketUseCase

    @Inject
    lateinit var getPhoneDataUseCase: GetPhoneDataUseCase

    @Inject
    lateinit var getBasketUseCase: GetBasketUseCase

    @Inject
    lateinit var getManufacturerUseCase: GetManufacturerUseCase

    init {
        // Fills every lateinit use case and the storage manager. Any method that touches them
        // before this runs would throw UninitializedPropertyAccessException.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    private val _uiState = MutableStateFlow<UIState>(UIState.Empty)
    val uiState: StateFlow<UIState> get() = _uiState

    private val _data = MutableLiveData<Product>()
    val data: LiveData<Product> = _data

    /**
     * Sets the StateFlow value directly, which is allowed from the IO dispatcher used by
     * getPhoneData.
     */
    fun showData(data: UIState) {
        this._uiState.value = data
    }

    /**
     * Uses postValue rather than setValue because getPhoneData calls it from an IO thread.
     */
    fun loadData(data: Product) {
        this._data.postValue(data)
    }

    @Bindable
    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(ru.landalix.android.BR.enabled)
        }

    @Bindable
    var loaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(ru.landalix.android.BR.loaded)
        }

    @Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(ru.landalix.android.BR.loading)
        }

    @Bindable
    var merchant: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(ru.landalix.android.BR.merchant)
        }

    /**
     * Product data and a Success state are emitted only when both the product and its manufacturer
     * load. A failure in either helper has already set an Error state.
     */
    fun getPhoneData() {
        viewModelScope.launch(Dispatchers.IO) {
            showData(UIState.Loading)

            val phone = getPhone()

            phone?.let { product ->
                enabled = (phone.quantity ?: 0) > 0

                // The merchant's store code identifies the manufacturer
                product.merchant?.storeCode?.let { merchant ->
                    getManufacturer(merchant)?.let {
                        this@CatalogDetailViewModel.merchant = it.name
                        // The equipment list is looked up from the same store code that resolved
                        // the manufacturer. It is set before loadData so observers receive the
                        // completed product.
                        product.equipmentList =
                            ManufacturerEquipment.getEquipment(merchant)
                        loadData(product)
                        showData(UIState.Success())
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher, because viewModelScope uses that by default. Loading is emitted
     * before the phoneId check.
     */
    fun addPhoneToBasket() {
        viewModelScope.launch {
            showData(UIState.Loading)

            phoneId ?: return@launch

            val cartId = storeManager.getCartId()
            val accessToken = storeManager.getAccessToken()

            // The cart id returned by the add call, not the stored one, is used to fetch the
            // basket. So the basket read reflects the cart the item went into.
            addPhoneToBasket(accessToken, cartId)?.let { newCartId ->
                getBasket(accessToken, newCartId)
                // The bundle's tag lets an observer tell this Success apart from the one emitted
                // by getPhoneData.
                showData(UIState.Success(null, bundleOf("tag" to "Add to basket")))
            }
        }
    }

    private suspend fun getManufacturer(merchant: String?): Manufacturer? {
        when (val result = getManufacturerUseCase.executeCoroutineSafe(merchant)) {
            is ResultWrapper.NetworkError -> {
                val message = "Ошибка соединения с сервером"
                showData(UIState.Error(message))
            }
            is ResultWrapper.GenericError -> {
                val message = "Неверные данные"
                showData(UIState.Error(message))
            }
            is ResultWrapper.Success -> {
                return result.value
            }
        }

        return null
    }

    private suspend fun addPhoneToBasket(accessToken: String?, cartId: String?): String? {
        // phoneId is not null here because addPhoneToBasket() returns early when it is. toString
        // therefore yields the numeric id.
        when (val result =
            addPhoneToBasketUseCase.executeCoroutineSafe(phoneId.toString(), cartId, accessToken)) {
            is ResultWrapper.NetworkError -> {
                val message = "Ошибка соединения с сервером"
                showData(UIState.Error(message))
            }
            is ResultWrapper.GenericError -> {
                val message = "Неверные данные"
                showData(UIState.Error(message))
            }
            is ResultWrapper.Success -> {
                return result.value
            }
        }

        return null
    }

    private suspend fun getPhone(): Product? {
        // A missing phoneId is sent as -1 rather than skipping the call.
        when (val result = getPhoneDataUseCase.executeCoroutineSafe(phoneId ?: -1)) {
            is ResultWrapper.NetworkError -> {
                val message = "Ошибка соединения с сервером"
                showData(UIState.Error(message))
            }
            is ResultWrapper.GenericError -> {
                val message = "Неверные данные"
                showData(UIState.Error(message))
            }
            is ResultWrapper.Success -> {
                return result.value
            }
        }

        return null
    }

    private suspend fun getBasket(accessToken: String?, cartId: String?) {
        when (val result = getBasketUseCase.executeCoroutineSafe(cartId, accessToken)) {
            is ResultWrapper.NetworkError -> {
                val message = "Ошибка соединения с сервером"
                showData(UIState.Error(message))
            }
            is ResultWrapper.GenericError -> {
                val message = "Неверные данные"
                showData(UIState.Error(message))
            }
            is ResultWrapper.Success -> {
                val basketOut = result.value
                // The basket is stored locally before the event is published, so subscribers that
                // read storage see the new contents. A null quantity is published as 0.
                storeManager.saveBasketData(basketOut)
                RxBus.publish(UpdateBasketEvent(basketOut.quantity ?: 0))
            }
        }
    }

    fun getShareLink(url: String): String {
        // Appends the given path segment to a fixed base address, with no encoding.
        return "https://store.example/product/$url"
    }

    fun initBasketButton() {
        viewModelScope.launch(Dispatchers.IO) {
            val set = storeManager.getProducts()
            // Stored products are matched by the string form of phoneId, so id 42 is found only if
            // the set holds "42".
            val loaded = set.contains(phoneId.toString())
            this@CatalogDetailViewModel.loaded = loaded
        }
    }

    /**
     * True only when the product is in stock and not yet marked loaded. For example, enabled =
     * true and loaded = false gives true.
     */
    fun shouldLoad() = !loaded && enabled

    fun showLoading() {
        loading = true
    }

    /**
     * Sets loaded before clearing loading, so bound views never see both flags false in between.
     */
    fun dataIsLoaded() {
        loaded = true
        loading = false
    }
}
