/*
 * Drives the catalog through MainActivity against TestServer. It covers a phone's detail opened
 * from the list, adding phones to the basket from the detail and from a list row, and the
 * rate-the-app dialog that MainActivity's timer brings up. openDetail and backToList move between
 * the two screens and wait until each shows its data. The basket count is read from the bottom
 * bar's badge and checked against the cart the server holds. Store writes are finished after each
 * test.
 */
package ru.landalix.android.catalog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.dialog.ApplicationEvaluationDialogFragment
import ru.landalix.android.presentation.ui.fragment.catalog.CatalogDetailFragment
import ru.landalix.android.presentation.ui.fragment.catalog.CatalogListFragment
import java.net.URL
import java.util.concurrent.TimeUnit

/** A phone's detail from the catalog list, adding to the basket, and the rate-the-app dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class CatalogDetailTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    private fun openDetail(main: MainActivity, position: Int) {
        clickRow(main.findViewById(R.id.list_item), position)
        // The filled name marks that the phone's data has arrived, not just that the screen is
        // shown.
        idleUntil { currentFragment(main) is CatalogDetailFragment && main.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
    }

    private fun backToList(main: MainActivity) {
        main.findViewById<android.view.View>(R.id.back).performClick()
        // Waits for the list screen and for its RecyclerView, which comes back with the view.
        idleUntil { currentFragment(main) is CatalogListFragment && main.findViewById<RecyclerView>(R.id.list_item) != null }
    }

    /** The count on the basket tab of the bottom bar (MainActivity's own badge view), null while hidden. */
    private fun basketBadge(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<android.view.View>(R.id.navigation_basket)
        .findViewById<TextView>(R.id.menuItemBadge)?.takeIf { it.visibility == android.view.View.VISIBLE }?.text?.toString()?.toInt()

    @Test
    fun detailShowsThePhoneAsTheServerHoldsIt() {
        val main = openCatalogList()
        openDetail(main, 0)
        val screen = currentFragment(main)!!.requireView()
        // seed.json's phone 1001
        val body = screen.findViewById<android.view.ViewGroup>(R.id.body)
        // Only the body's direct children are searched, since the characteristic rows also hold
        // views with id name; single needs exactly one match there.
        val name = (0 until body.childCount).map { body.getChildAt(it) }.single { it.id == R.id.name } as TextView
        assertEquals("Apple iPhone 12", name.text.toString())
        assertEquals("39 990 ₽", screen.findViewById<TextView>(R.id.price).text.toString())
        // The phone has two images in the pager.
        assertEquals(2, screen.findViewById<ViewPager2>(R.id.idViewPager).adapter!!.itemCount)
        val rows = screen.findViewById<RecyclerView>(R.id.characteristic_rv)
        // Rows are laid out after the screen shows, so their count is awaited.
        idleUntil { rows.childCount > 0 }
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.name).text.toString() to it.findViewById<TextView>(R.id.value).text.toString() }
        val expected = listOf("Платформа" to "iOS", "Внешний вид" to "Отличный", "Встроенная память" to "128 ГБ", "Цвет" to "Чёрный",
            "Техническое состояние" to "Отличное", "Размер экрана" to "6.1\"", "Память" to "4 ГБ")
        // Only the first seven rows are compared; further rows go unchecked, and fewer rows fail
        // the match.
        assertEquals(expected, shown.take(expected.size))
    }

    @Test
    fun addToBasketFromDetailAndFromListFillsTheServersCart() {
        val main = openCatalogList()
        openDetail(main, 0)
        currentFragment(main)!!.requireView().findViewById<android.view.View>(R.id.button_basket).performClick()
        // The badge shows 1 once the first phone is added.
        idleUntil { basketBadge(main) == 1 }
        backToList(main)
        val list = main.findViewById<RecyclerView>(R.id.list_item)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The second row's basket icon adds phone 1002 without opening its detail.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.basket_image).performClick()
        idleUntil { basketBadge(main) == 2 }
        val cartId = runBlocking { catalogModel(main).storeManager.getCartId() }
        // The server's cart is read without a token, by the cart id the app stored.
        val cart = JsonParser.parseString(URL(TestServer.handle.url + "/api/v1/cart/$cartId").readText()).asJsonObject
        // Sorting the ids makes the check independent of the order the server lists them in.
        val ids = cart.getAsJsonArray("products").map { it.asJsonObject.get("id").asInt }.sorted()
        assertEquals(listOf(1001, 1002), ids)
    }

    @Test
    fun rateDialogAppearsOnceItsTimeHasPassedAndNotAgain() {
        val main = openCatalogList()
        // A lambda, so each call looks the dialog up again by its tag.
        val dialog = { main.supportFragmentManager.findFragmentByTag("ApplicationEvaluationDialog") as ApplicationEvaluationDialogFragment? }
        // MainActivity's timer counts 180 s from its start; the dialog waits for the next detail or list screen
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS)
        openDetail(main, 0)
        idleUntil { dialog() != null }
        dialog()!!.dismiss()
        backToList(main)
        openDetail(main, 1)
        // Another 181 s on a second detail screen brings no second dialog.
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS)
        assertNull(dialog())
    }
}
