package ru.landalix.android.presentation.ui.fragment.catalog.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.entities.filter.SearchTextData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.GetSearchBrandDataUseCase
import javax.inject.Inject

/**
 * Brand names come from the use case through a LiveData, so the fragment observes results instead
 * of calling the use case itself.
 */
class SearchListViewModel : ViewModel() {

    @Inject
    lateinit var getFilterBrandDataUseCase: GetSearchBrandDataUseCase

    init {
        // Field injection runs in init, so getFilterBrandDataUseCase is set before any call to
        // getBrandsList.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    private val _brands: MutableLiveData<List<String>> = MutableLiveData()
    val brands: LiveData<List<String>> = _brands

    fun getBrandsList(currentSearchText: String) {
        // The request runs on the IO dispatcher and is cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getFilterBrandDataUseCase.executeCoroutineSafe(currentSearchText)) {
                is ResultWrapper.Success -> {
                    loadBrandList(result.value)
                }
                is ResultWrapper.NetworkError -> {

                }
                is ResultWrapper.GenericError -> {

                }
            }
        }
    }

    private fun loadBrandList(list: SearchTextData?) {
        // A null result or null models becomes an empty list, so observers always get a list.
        // postValue is used because this runs off the main thread; quick successive posts may
        // collapse into the last one.
        _brands.postValue(list?.models ?: listOf())
    }
}
