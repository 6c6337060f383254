/*
 * Drives the catalog and detail view models directly, with no activity, against TestServer. Each
 * test starts asynchronous work and polls with idleUntil for a LiveData or store value before
 * asserting. The basket test clears stored data first because the store outlives a single test.
 */
package ru.landalix.android.data

import ru.landalix.android.account.clearStoredData

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.domain.entities.filter.FilterBrandItem
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.idleUntil
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

/** The catalog and the basket through the view models the app's Dagger graph injects, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class CatalogBasketTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once before any test of this class, so every view model below reaches the same
            // running server.
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun searchWithBrandAndTextFiltersThenNextPage() {
        val vm = CatalogListViewModel(app)
        val pm = vm.productManager
        // Brands and the price range arrive asynchronously after construction, so both are awaited
        // before a brand is checked.
        idleUntil { pm.listBrands.value.orEmpty().isNotEmpty() && pm.currentMaxRange.value != null }
        val apple = pm.listBrands.value!!.first { it.name == "Apple" }
        assertTrue(apple is FilterBrandItem)
        vm.changeChecked(apple)
        idleUntil { pm.getCheckedBrands() == listOf(apple.value) }
        vm.loadSearchText("iPhone 1")
        idleUntil { pm.getSearchText() == "iPhone 1" }

        vm.reloadData()
        idleUntil { pm.page == 1 && pm.listPhones.value.orEmpty().isNotEmpty() }
        val first = pm.listPhones.value!!
        assertTrue(first.all { it.brand == "Apple" && it.name.orEmpty().contains("iPhone 1") })
        // The total the model reports equals the first page's size, so the server holds no further
        // matches for this query.
        assertEquals(first.size, vm.getCountOfAllDevices())

        // The next page of the same query adds what the server has beyond the first one (nothing here) to the list.
        vm.loadMoreData()
        idleUntil { pm.page == 2 }
        // Same ids in the same order: page 2 was requested but appended nothing and dropped
        // nothing.
        assertEquals(first.map { it.id }, pm.listPhones.value!!.map { it.id })
    }

    @Test
    fun phoneById() {
        val vm = CatalogDetailViewModel(app)
        // Calls the use case held by the model directly and blocks on the suspend call, so no
        // LiveData wait is needed.
        val result = runBlocking { vm.getPhoneDataUseCase.executeCoroutineSafe(1001) }
        assertTrue(result.toString(), result is ResultWrapper.Success)
        assertEquals(1001, (result as ResultWrapper.Success).value.id)
    }

    @Test
    fun addToBasketSavesCountAndIds() {
        // The DataStore is one per process (so one per test JVM here): start as a fresh install.
        clearStoredData()
        val vm = CatalogListViewModel(app)
        val before = runBlocking { vm.storeManager.getProducts() }
        vm.addPhoneToBasket(1002)
        // Also stops on any Error, so a failed add ends the wait at once and the assert below
        // prints the state.
        idleUntil { (vm.uiState.value as? UIState.Success)?.bundle?.getString("tag") == "Add to basket" || vm.uiState.value is UIState.Error }
        assertTrue(vm.uiState.value.toString(), vm.uiState.value is UIState.Success)
        runBlocking {
            // Ids are kept as strings and the new one goes after those already stored; on a fresh
            // install [] becomes ["1002"].
            assertEquals(before + "1002", vm.storeManager.getProducts())
            assertEquals(before.size + 1, vm.storeManager.getProductCount())
            assertTrue(!vm.storeManager.getCartId().isNullOrEmpty())
        }
    }
}
