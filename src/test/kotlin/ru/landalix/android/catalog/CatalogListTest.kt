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
import ru.landalix.android.presentation.ui.dialog.SortingBottomDialogFragment
import ru.landalix.android.presentation.ui.fragment.catalog.CatalogListFragment
import ru.landalix.android.presentation.ui.fragment.catalog.filtration.FiltrationFragment
import ru.landalix.android.presentation.ui.fragment.catalog.search.SearchFragment

/** The catalog list against the replacement server's 12 phones: brands, search, filters, sorting. */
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
        val before = catalogModel(main).productManager.checkedFilters.size
        tap()
        idleUntil { catalogModel(main).productManager.checkedFilters.size > before }
    }

    private fun backOnList(main: ru.landalix.android.presentation.ui.activity.MainActivity) =
        idleUntil { currentFragment(main) is CatalogListFragment && main.findViewById<RecyclerView>(R.id.list_item) != null }

    @Test
    fun brandListsThatBrandsPhonesWithTheirCount() {
        val main = openCatalogList()
        assertEquals("12", countLabel(main))
        openFilters(main)
        // the brand block shows the first brand and "+4" that opens the rest
        clickText(currentFragment(main)!!.requireView(), "+4")
        clickText(currentFragment(main)!!.requireView(), "Samsung")
        currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.accept).performClick()
        backOnList(main)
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
        idleUntil { currentFragment(main)!!.requireView().let { findText(it, "Galaxy S21") != null && findText(it, "Pixel 7") == null } }
        clickText(currentFragment(main)!!.requireView(), "Galaxy S21")
        backOnList(main)
        idleUntil { phones(main).isNotEmpty() && phones(main).all { it.model.contains("Galaxy S21") || it.name.orEmpty().contains("Galaxy S21") } }
        assertEquals(phones(main).size.toString(), countLabel(main))
    }

    @Test
    fun priceRangeNarrowsTheListAndResetRestoresIt() {
        val main = openCatalogList()
        openFilters(main)
        val slider = currentFragment(main)!!.requireView().findViewById<RangeSlider>(R.id.rangeSlider)
        idleUntil { slider.valueTo > slider.valueFrom }
        slider.setValues(30000f, 60000f)
        currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.accept).performClick()
        backOnList(main)
        // 34 990, 39 990, 44 990, 52 990 ₽ lie in the range; 32 990 too
        idleUntil { countLabel(main) == "5" && phones(main).size == 5 }
        assertTrue(phones(main).all { it.price!! in 30000.0..60000.0 })

        openFilters(main)
        currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.abort).performClick()
        backOnList(main)
        idleUntil { countLabel(main) == "12" && phones(main).size == 12 }
    }

    @Test
    fun colourAndMemoryNarrowTheListAndTheCount() {
        val main = openCatalogList()
        openFilters(main)
        val screen = currentFragment(main)!!.requireView()
        // the first colour is black (its option order 1): 1001, 1006, 1009
        pick(main) { clickRow(screen.findViewById(R.id.color), 0) }
        pick(main) { clickText(screen, "128 ГБ") }
        screen.findViewById<android.view.View>(R.id.accept).performClick()
        backOnList(main)
        // black with 128 GB: only 1001
        idleUntil { countLabel(main) == "1" && phones(main).size == 1 }
        assertEquals(1001, phones(main).single().id)
    }

    @Test
    fun sortingByPriceOrdersTheListBothWays() {
        val main = openCatalogList()
        for ((label, ascending) in listOf("Дешевле" to true, "Дороже" to false)) {
            main.findViewById<android.view.View>(R.id.button_sorting).performClick()
            idleUntil { currentFragment(main) is SortingBottomDialogFragment && currentFragment(main)?.view != null }
            clickText(currentFragment(main)!!.requireView(), label)
            backOnList(main)
            val sorted = { phones(main).map { it.price!! }.let { p -> p == if (ascending) p.sorted() else p.sortedDescending() } }
            idleUntil { phones(main).size == 12 && sorted() }
        }
    }
}
