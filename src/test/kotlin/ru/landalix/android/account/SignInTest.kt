/*
 * Drives sign-in under Robolectric against TestServer. It covers the basket page's prompt for a
 * token leading through the SMS screen and back, a wrong SMS code, and a new customer's sign-in.
 * It also covers the PIN screen, reached by typing a PIN or by a scanned QR frame. Each test
 * starts from cleared stored data and leaves its store writes finished. Sign-in is checked by
 * reading the stored token and by asking the server what it now holds.
 */
package ru.landalix.android.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.landalix.android.R
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil
import ru.landalix.android.launchApp
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.fragment.basket.BasketFragment
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel
import androidx.lifecycle.ViewModelProvider

/** Sign-in by phone and SMS code as the basket page asks for it, and the PIN screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class, ShadowBranchSessionBuilder::class], instrumentedPackages = ["com.google.firebase.analytics", "io.branch"])
class SignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }

        const val PHONE = "79001234567"
    }

    @After
    fun finishWrites() = finishStoreWrites()

    @Before
    fun freshInstall() = clearStoredData()

    /**
     * Blocks on the view model's read of the stored token; null after a refused sign-in.
     */
    private fun storedToken(main: MainActivity) = runBlocking { ViewModelProvider(main)[MainActivityViewModel::class.java].getStoredAccessToken() }

    /**
     * Opens the basket and waits until its WebView has loaded a URL, so the caller can check that
     * URL.
     */
    private fun openBasket(main: MainActivity): WebView {
        main.findNavController(R.id.content).navigate(R.id.navigation_basket)
        ShadowLooper.idleMainLooper()
        val web = (main.shownFragment() as BasketFragment).requireView().findViewById<WebView>(R.id.web_view)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        return web
    }

    @Test
    fun basketPageSignsInExistingCustomerMergesCartAndGetsTheToken() {
        val main = launchApp()
        val cart = anonymousCart()
        val nav = main.findNavController(R.id.content)
        val web = openBasket(main)
        // The basket page loads the anonymous cart by its own id with the mobileapp flag.
        assertEquals("https://market.example/cart/$cart?mobileapp", shadowOf(web).lastLoadedUrl)

        // The answer is checked later: its stringResult stays null until the sign-in this prompt
        // started has completed.
        val answer = web.pagePrompt("""{"functionName":"getAccessToken","params":{"phone":"+$PHONE"}}""")
        idleUntil { nav.currentDestination?.id == R.id.loginConfirmBySmsFragment }
        // The code the server sent to the full number is typed into the SMS screen.
        main.shownFragment().requireView().findViewById<EditText>(R.id.firstPinView).setText(TestServer.handle.lastSmsCode(PHONE))
        idleUntil { answer.stringResult != null }

        // After sign-in the app is back on the basket, and the page got the same token the app
        // stored.
        assertEquals(R.id.navigation_basket, nav.currentDestination?.id)
        val token = storedToken(main)
        assertEquals(token, answer.stringResult)
        // The anonymous cart now belongs to the customer: it is read with the token only.
        val conn = java.net.URL("${TestServer.handle.url}/api/v1/cart/$cart").openConnection() as java.net.HttpURLConnection
        // Without a token the server now refuses the cart with 401.
        assertEquals(401, conn.responseCode)
        val own = java.net.URL("${TestServer.handle.url}/api/v1/cart/$cart").openConnection() as java.net.HttpURLConnection
        own.setRequestProperty("Authorization", "Bearer $token")
        // With the token the same cart reads as 200.
        assertEquals(200, own.responseCode)
    }

    @Test
    fun wrongCodeShowsTheErrorAndStoresNothing() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        nav.navigate(R.id.loginFragment)
        ShadowLooper.idleMainLooper()
        val login = main.shownFragment().requireView()
        login.findViewById<EditText>(R.id.editTextPhone).setText(PHONE.drop(1))
        login.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { nav.currentDestination?.id == R.id.loginConfirmBySmsFragment }
        val code = TestServer.handle.lastSmsCode(PHONE)!!
        // Shifts each digit up by one, 9 wrapping to 0: code "1294" becomes "2305", so every digit
        // differs from the sent code.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val confirm = main.shownFragment().requireView()
        confirm.findViewById<EditText>(R.id.firstPinView).setText(wrong)
        // The error view becoming visible marks that the refusal has been handled.
        idleUntil { confirm.findViewById<View>(R.id.error).visibility == View.VISIBLE }

        assertEquals(R.id.loginConfirmBySmsFragment, nav.currentDestination?.id)
        // The toast's text is compared by its start only.
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.startsWith("Код введен неверно"))
        // A refused code leaves no token stored.
        assertNull(storedToken(main))
    }

    @Test
    fun validPinOpensTheDiagnosticRouteWithItsSession() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        // The launched app opens on the PIN screen, whose view is taken directly here.
        val pin = main.shownFragment().requireView()
        // A PIN the test server knows, bound to session ss-1001 as the assertions below show.
        pin.findViewById<EditText>(R.id.codeEditText).setText("482913")
        pin.findViewById<View>(R.id.acceptButton).performClick()
        // Waits for any destination inside auth_graph rather than one screen.
        idleUntil { nav.currentDestination?.parent?.id == R.id.auth_graph }

        // The session and channel reach the graph's back-stack entry as arguments.
        assertEquals("ss-1001", nav.getBackStackEntry(R.id.auth_graph).arguments?.getString("sell_session_id"))
        assertEquals("MOBILE_APP", nav.getBackStackEntry(R.id.auth_graph).arguments?.getString("channel"))
    }

    @Test
    fun unknownPinShowsTheError() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        val pin = main.shownFragment().requireView()
        pin.findViewById<EditText>(R.id.codeEditText).setText("000000")
        pin.findViewById<View>(R.id.acceptButton).performClick()
        // The wait ends once the error text is visible; the app must still be on the PIN screen.
        idleUntil { pin.findViewById<TextView>(R.id.errorText).visibility == View.VISIBLE }

        assertEquals(R.id.navigation_pin_code, nav.currentDestination?.id)
    }

    @Test
    fun newCustomerSignsInWithTheConsents() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        nav.navigate(R.id.loginFragment)
        ShadowLooper.idleMainLooper()
        val login = main.shownFragment().requireView()
        // A number new to the server, typed without the leading 7; its SMS record is looked up
        // with the 7.
        login.findViewById<EditText>(R.id.editTextPhone).setText("9005550101")
        login.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { nav.currentDestination?.id == R.id.loginConfirmBySmsFragment }
        val confirm = main.shownFragment().requireView()
        confirm.findViewById<EditText>(R.id.firstPinView).setText(TestServer.handle.lastSmsCode("79005550101"))
        confirm.findViewById<View>(R.id.continueButton2).performClick()
        idleUntil { nav.currentDestination?.id == R.id.navigation_pin_code }

        val profile = java.net.URL("${TestServer.handle.url}/api/v1/auth/customer/profile").openConnection() as java.net.HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer ${storedToken(main)}")
        // The server's profile for the new token carries the full number, so an account was
        // created for it.
        assertEquals(true, profile.inputStream.reader().readText().contains("79005550101"))
    }

    @Test
    fun qrFrameWithFunctionalDeepLinkIsRoutedAsThatLink() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Camera permission is granted before launch so the scanner screen can start its preview.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        nav.navigate(R.id.qr_code_reader_fragment)
        ShadowLooper.idleMainLooper()
        val scanner = main.shownFragment().requireView().findViewById<com.budiyev.android.codescanner.CodeScannerView>(R.id.scanner_view)
        // The camera hands frames on as long as it runs; the scanner reads them once its preview has started.
        val frame = qrFrame("https://landalix.example/app?action=FUNCTIONAL&sell_session_id=ss-1002&channel=PARTNER_SHOP")
        // The condition hands in a frame on every check and then tests navigation, so frames keep
        // arriving until the scanner reads one.
        idleUntil { scanner.showFrame(frame); nav.currentDestination?.parent?.id == R.id.auth_graph }

        assertEquals("ss-1002", nav.getBackStackEntry(R.id.auth_graph).arguments?.getString("sell_session_id"))
        // The channel comes from the link's query, PARTNER_SHOP, not the MOBILE_APP of the
        // typed-PIN route.
        assertEquals("PARTNER_SHOP", nav.getBackStackEntry(R.id.auth_graph).arguments?.getString("channel"))
    }
}
