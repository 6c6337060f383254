package ru.landalix.android.catalog

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.R
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil
import ru.landalix.android.liesInWindow
import ru.landalix.android.presentation.ui.dialog.SortingBottomDialogFragment
import ru.landalix.android.presentation.ui.fragment.catalog.CatalogListFragment
import ru.landalix.android.presentation.ui.fragment.catalog.filtration.FiltrationFragment
import ru.landalix.android.presentation.ui.fragment.catalog.filtration.FiltrationModelFragment
import ru.landalix.android.presentation.ui.fragment.catalog.search.SearchFragment

/** The catalog list against the replacement server's 20 phones (a first page of 16): brands, search, filters, sorting, paging. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class CatalogListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    private fun openFilters(main: ru.landalix.android.presentation.ui.activity.MainActivity) {
        main.findViewById<android.view.View>(R.id.button_filter).performClick()
        idleUntil { currentFragment(main) is FiltrationFragment && currentFragment(main)?.view != null }
    }

    /** Picks a filter value and waits until the view model holds it, as a user's next tap comes after it. */
    private fun pick(main: ru.landalix.android.presentation.ui.activity.MainActivity, tap: () -> Unit) {
        // Only for taps that add a filter. A tap that unchecks one lowers the size, and this wait
        // would never be met.
        val before = catalogModel(main).productManager.checkedFilters.size
        tap()
        idleUntil { catalogModel(main).productManager.checkedFilters.size > before }
    }

    /** Taps the filter screen's "Применить" as a finger would: only where it lies inside the window. */
    private fun apply(main: ru.landalix.android.presentation.ui.activity.MainActivity) {
        val accept = currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.accept)
        // performClick fires even on a view scrolled off screen, so the position is checked first.
        assertTrue("Применить lies outside the window", liesInWindow(accept))
        accept.performClick()
    }

    /** The search screen's model list holds just the three Galaxy models. */
    private fun galaxyModelsListed(screen: android.view.View) = screen.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 3

    private fun backOnList(main: ru.landalix.android.presentation.ui.activity.MainActivity) =
        idleUntil { currentFragment(main) is CatalogListFragment && main.findViewById<RecyclerView>(R.id.list_item) != null }

    @Test
    fun brandListsThatBrandsPhonesWithTheirCount() {
        val main = openCatalogList()
        assertEquals("20", countLabel(main))
        openFilters(main)
        // the brand block shows the first brand and "+4" that opens the rest
        clickText(currentFragment(main)!!.requireView(), "+4")
        // Samsung is reachable only after "+4" has opened the rest of the brands.
        clickText(currentFragment(main)!!.requireView(), "Samsung")
        apply(main)
        backOnList(main)
        // Waits on both the label and the loaded list, so neither is read while still showing the
        // old result.
        idleUntil { countLabel(main) == "3" && phones(main).size == 3 }
        assertTrue(phones(main).all { it.brand == "Samsung" })
    }

    @Test
    fun searchTextListsModelsAndPickingOneFiltersTheList() {
        val main = openCatalogList()
        main.findViewById<android.view.View>(R.id.search).performClick()
        idleUntil { currentFragment(main) is SearchFragment && currentFragment(main)?.view != null }
        val field = currentFragment(main)!!.requireView().findViewById<EditText>(R.id.search)
        field.requestFocus()
        field.setText("Galaxy")
        // the three Galaxy models (the list of every model, shown before the typed text lands, holds 20)
        idleUntil { currentFragment(main)!!.requireView().let { findText(it, "Galaxy S21") != null && galaxyModelsListed(it) } }
        clickText(currentFragment(main)!!.requireView(), "Galaxy S21")
        backOnList(main)
        // A match may show the model in either the model or the name field.
        idleUntil { phones(main).isNotEmpty() && phones(main).all { it.model.contains("Galaxy S21") || it.name.orEmpty().contains("Galaxy S21") } }
        // All matches fit in the first page, so the count label equals the number listed.
        assertEquals(phones(main).size.toString(), countLabel(main))
    }

    @Test
    fun aModelPickedWhileStillTypingKeepsThePickedSearch() {
        val main = openCatalogList()
        main.findViewById<android.view.View>(R.id.search).performClick()
        idleUntil { currentFragment(main) is SearchFragment && currentFragment(main)?.view != null }
        val screen = currentFragment(main)!!.requireView()
        val field = screen.findViewById<EditText>(R.id.search)
        field.requestFocus()
        field.setText("Galaxy")
        idleUntil { findText(screen, "Galaxy S21") != null && galaxyModelsListed(screen) }
        // the user types on and picks the shown model within the field's half-second pause
        field.setText("Galaxy S")
        // The click lands before the field's pause ends, so the pending "Galaxy S" search is still
        // due afterwards.
        clickText(screen, "Galaxy S21")
        backOnList(main)
        idleUntil { phones(main).isNotEmpty() && phones(main).all { it.model.contains("Galaxy S21") || it.name.orEmpty().contains("Galaxy S21") } }
        // a second later the list still searches for the picked model, and its chip says so
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals("Galaxy S21", catalogModel(main).productManager.getSearchText())
        assertTrue(findText(main.findViewById(R.id.filter_rv), "Galaxy S21") != null)
        // Finishing and idling stops the activity before the next test starts.
        main.finish()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aModelPickedOnTheModelScreenNarrowsTheList() {
        val main = openCatalogList()
        openFilters(main)
        // "Все модели" opens the separate model screen.
        clickText(currentFragment(main)!!.requireView(), "Все модели")
        idleUntil { currentFragment(main) is FiltrationModelFragment && currentFragment(main)?.view != null }
        val models = currentFragment(main)!!.requireView()
        pick(main) { clickText(models, "iPhone 13") }
        // The model screen's accept only returns to the filter screen; the list changes after that
        // screen's own apply.
        models.findViewById<android.view.View>(R.id.accept).performClick()
        idleUntil { currentFragment(main) is FiltrationFragment && currentFragment(main)?.view != null }
        apply(main)
        backOnList(main)
        // seed.json has one iPhone 13: 1002
        idleUntil { countLabel(main) == "1" && phones(main).size == 1 }
        assertEquals(1002, phones(main).single().id)
    }

    @Test
    fun priceRangeNarrowsTheListAndResetRestoresIt() {
        val main = openCatalogList()
        openFilters(main)
        val slider = currentFragment(main)!!.requireView().findViewById<RangeSlider>(R.id.rangeSlider)
        // The slider's bounds arrive from the server. Values outside valueFrom..valueTo are not
        // accepted by the slider, so it waits for a real range.
        idleUntil { slider.valueTo > slider.valueFrom }
        slider.setValues(30000f, 60000f)
        apply(main)
        backOnList(main)
        // 34 990, 39 990, 44 990, 52 990 ₽ lie in the range; 32 990 too
        idleUntil { countLabel(main) == "5" && phones(main).size == 5 }
        // Every listed phone has a price, so the !! holds for this data.
        assertTrue(phones(main).all { it.price!! in 30000.0..60000.0 })

        openFilters(main)
        // Abort clears every filter and returns to the list.
        currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.abort).performClick()
        backOnList(main)
        // all 20 counted again, the first page of 16 shown
        idleUntil { countLabel(main) == "20" && phones(main).size == 16 }
    }

    @Test
    fun colourAndMemoryNarrowTheListAndTheCount() {
        val main = openCatalogList()
        openFilters(main)
        val screen = currentFragment(main)!!.requireView()
        // the first colour is black (its option order 1): 1001, 1006, 1009, 1020
        pick(main) { clickRow(screen.findViewById(R.id.color), 0) }
        pick(main) { clickText(screen, "128 ГБ") }
        apply(main)
        backOnList(main)
        // black with 128 GB: only 1001
        idleUntil { countLabel(main) == "1" && phones(main).size == 1 }
        assertEquals(1001, phones(main).single().id)
    }

    @Test
    fun scrollingPastThePageAppendsTheNextOne() {
        val main = openCatalogList()
        val list = main.findViewById<RecyclerView>(R.id.list_item)
        // the first page: 16 of the 20 phones, with the loading row below them
        assertEquals("20", countLabel(main))
        assertEquals((1001..1016).toList(), phones(main).map { it.id })
        // 16 phones plus the loading row make 17 items.
        assertEquals(17, list.adapter!!.itemCount)
        // the user scrolls down to the loading row
        list.scrollBy(0, 100_000)
        idleUntil(30) { phones(main).size == 20 }
        assertEquals((1001..1020).toList(), phones(main).map { it.id })
        assertEquals("20", countLabel(main))
        // all loaded: no loading row, and scrolling on asks for no further page
        idleUntil { list.adapter!!.itemCount == 20 }
        list.scrollBy(0, 100_000)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The page stays 2 after the further scroll, so no third page was requested.
        assertEquals(2, catalogModel(main).productManager.page)
        main.finish()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aFilterMatchingNothingShowsTheEmptyList() {
        val main = openCatalogList()
        openFilters(main)
        val screen = currentFragment(main)!!.requireView()
        // no phone is both iOS and 512 GB
        pick(main) { clickText(screen, "iOS") }
        pick(main) { clickText(screen, "512 ГБ") }
        apply(main)
        backOnList(main)
        // the label is emptied only by the server's answer of no phones (a zero count shows as no number)
        idleUntil(30) { countLabel(main) == "" && catalogModel(main).productManager.page == 1 }
        // A final idle lets the empty list reach the adapter before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), phones(main))
        assertEquals(0, main.findViewById<RecyclerView>(R.id.list_item).adapter!!.itemCount)
        main.finish()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sortingByPriceOrdersTheListBothWays() {
        val main = openCatalogList()
        // Each pass reopens the sorting dialog, so the second order replaces the first rather than
        // stacking on it.
        for ((label, ascending) in listOf("Дешевле" to true, "Дороже" to false)) {
            main.findViewById<android.view.View>(R.id.button_sorting).performClick()
            idleUntil { currentFragment(main) is SortingBottomDialogFragment && currentFragment(main)?.view != null }
            clickText(currentFragment(main)!!.requireView(), label)
            backOnList(main)
            // The prices are compared with a sorted copy, so equal prices pass in either order.
            val sorted = { phones(main).map { it.price!! }.let { p -> p == if (ascending) p.sorted() else p.sortedDescending() } }
            // Waiting for a full page of 16 keeps a half-reloaded list from passing the order
            // check.
            idleUntil { phones(main).size == 16 && sorted() }
        }
    }
}
