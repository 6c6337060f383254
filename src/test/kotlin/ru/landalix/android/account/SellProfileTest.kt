/*
 * Drives MainActivity under Robolectric against TestServer through selling and the profile. It
 * covers the sell sheet opened by the best-price load, prompts from the sell and profile web
 * pages, the courier delivery-number sheet with its success and failed dialogs, and saving a
 * report. signIn walks the login and SMS screens with the code the server recorded, and returns
 * once a token is stored. open navigates and hands back the screen's WebView, and get reads the
 * server directly so a test can check what the app sent. Stored data is cleared before each test
 * and again after writes finish, so every test starts with no signed-in customer.
 */
package ru.landalix.android.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.R
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil
import ru.landalix.android.launchApp
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.dialog.ConfigBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.ConfigBottomFailedDialogFragment
import ru.landalix.android.presentation.ui.dialog.ConfigBottomSuccessDialogFragment
import ru.landalix.android.presentation.ui.fragment.profile.ProfileFragment
import ru.landalix.android.presentation.ui.fragment.sell.SellFragment
import ru.landalix.android.presentation.ui.on_boarding.BottomDialogSellFragment
import ru.landalix.android.presentation.ui.util.DataStoreUtils
import ru.landalix.android.presentation.ui.util.getDataStore
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel

/** Selling a phone (the sheet and the sell page) and the profile page with its delivery number and report. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class, ShadowBranchSessionBuilder::class], instrumentedPackages = ["com.google.firebase.analytics", "io.branch"])
class SellProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once before the first test of the class; the tests and the get helper reach
            // this server through TestServer.handle.
            TestServer.start()
        }

        /**
         * Full number with its leading 7: the phone field is given it without that digit, while
         * the server's SMS record is looked up by the full form.
         */
        const val PHONE = "79001234567"
    }

    /**
     * Each test starts as a fresh install, so a token or session left by the previous test cannot
     * change where navigation leads.
     */
    @Before
    fun freshInstall() = clearStoredData()

    /** The store outlives the test in this JVM: leave no signed-in customer to the classes after this one. */
    @After
    fun signOut() {
        // Pending store writes are finished before the clear that follows.
        finishStoreWrites()
        clearStoredData()
    }

    /**
     * Blocks the test thread on the view model's suspend read; null means no customer is signed
     * in, which signIn's wait and the tests below rely on.
     */
    private fun storedToken(main: MainActivity) = runBlocking { ViewModelProvider(main)[MainActivityViewModel::class.java].getStoredAccessToken() }

    /**
     * Needs a launched MainActivity; leaves the customer signed in with a token in the store.
     */
    private fun signIn(main: MainActivity) {
        val nav = main.findNavController(R.id.content)
        nav.navigate(R.id.loginFragment)
        ShadowLooper.idleMainLooper()
        val login = main.shownFragment().requireView()
        // "79001234567" minus its first digit gives "9001234567", the form the field is given.
        login.findViewById<EditText>(R.id.editTextPhone).setText(PHONE.drop(1))
        login.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { nav.currentDestination?.id == R.id.loginConfirmBySmsFragment }
        // The code is read back from the server for the full number, so the test needs no fixed
        // code.
        main.shownFragment().requireView().findViewById<EditText>(R.id.firstPinView).setText(TestServer.handle.lastSmsCode(PHONE))
        // Waits both for a stored token and for a destination other than the two login screens, so
        // callers can navigate straight on.
        idleUntil { storedToken(main) != null && nav.currentDestination?.id !in setOf(R.id.loginFragment, R.id.loginConfirmBySmsFragment) }
    }

    /**
     * The lookup runs inside the wait because the fragment's view and its web_view exist only
     * after the navigation has been processed on the main looper.
     */
    private fun open(main: MainActivity, destination: Int): WebView {
        main.findNavController(R.id.content).navigate(destination)
        var web: WebView? = null
        idleUntil { web = main.shownFragment().view?.findViewById(R.id.web_view); web != null }
        // web was set by the last check of the wait, which ended only when it was non-null.
        return web!!
    }

    /**
     * Looks only among this fragment's own children, where the sheets and dialogs below are
     * attached; null when none of type T is there.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Depth-first: a leaf that is not an EditText fails the ViewGroup cast, runCatching turns that
     * into null, and the search moves to the next child; a group with no EditText inside throws
     * NoSuchElementException, which its parent also skips. For a group holding a TextView then an
     * EditText, the TextView yields null and the EditText is returned.
     */
    private fun View.firstEditText(): EditText =
        if (this is EditText) this else (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).firstEditText() }.getOrNull() }

    /**
     * Returns status and body; HttpURLConnection throws when inputStream is read on an error
     * status, so codes of 400 and above are read from errorStream, e.g. a 401 gives (401, error
     * body).
     */
    private fun get(path: String, token: String? = null): Pair<Int, String> {
        val conn = java.net.URL("${TestServer.handle.url}$path").openConnection() as java.net.HttpURLConnection
        token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        return conn.responseCode to (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).reader().readText()
    }

    /** A sell session the diagnostic kept on this phone (the storage's older key, taken over on first read). */
    private fun keepSession(id: String) = runBlocking {
        // Blocks until the DataStore edit completes, so the value is stored before the app next
        // reads it.
        RuntimeEnvironment.getApplication().getDataStore().edit { it[DataStoreUtils.KEY_SESSION] = id }
    }

    @Test
    fun sellSheetStartsASessionTheServerRecords() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        // The sheet opens with the server's best price for this phone, as the onboarding's end asks for it.
        ShadowBuild.setBrand("Apple")
        ShadowBuild.setProduct("iPhone 12")
        // The brand and product set above are in place before the load is triggered.
        ViewModelProvider(main)[MainActivityViewModel::class.java].loadBestPrice()
        val host = main.supportFragmentManager.findFragmentById(R.id.content)!!
        // The sheet is a child of the navigation host fragment, not of the activity's fragment
        // manager.
        idleUntil { host.child<BottomDialogSellFragment>()?.view != null }
        host.child<BottomDialogSellFragment>()!!.requireView().findViewById<View>(R.id.estimate).performClick()
        idleUntil { nav.currentDestination?.id == R.id.navigation_sell && (main.shownFragment() as? SellFragment)?.view != null }

        // The session id comes from the URL the sell page loaded: for ".../poll/ss-7?x=1" the
        // regex yields "ss-7", stopping at the query.
        val url = shadowOf(main.shownFragment().requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        val session = Regex("/poll/([^?]+)").find(url)!!.groupValues[1]
        // A 200 for this id shows the server holds the session the app started.
        assertEquals(200, get("/api/v1/sell-session/$session/payment-distribution").first)
    }

    @Test
    fun sellPagePromptForThePinOpensThePinScreen() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        val web = open(main, R.id.navigation_sell)
        web.pagePrompt("""{"functionName":"openScanner"}""")
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.pinCodeFragment, nav.currentDestination?.id)
    }

    @Test
    fun sellPageDeepLinkPromptsAreAnswered() {
        val main = launchApp()
        val web = open(main, R.id.navigation_sell)
        // Counts every completion of a prompt's result, whether confirmed or cancelled.
        var answered = 0
        for (message in listOf("""{"functionName":"processAsDeepLink"}""",
                """{"functionName":"processAsDeepLink","params":{"sell_session_id":"ss-1001","action":"FUNCTIONAL"}}""")) {
            // The prompt goes straight to the WebView's chrome client; the first message has no
            // params, the second carries a session and an action.
            shadowOf(web).webChromeClient!!.onJsPrompt(web, shadowOf(web).lastLoadedUrl, message, "", JsPromptResult { answered++ })
            ShadowLooper.idleMainLooper()
        }
        // Each of the two prompts, with or without params, is answered exactly once.
        assertEquals(2, answered)
    }

    @Test
    fun profileWithoutTokenSendsToSignIn() {
        val main = launchApp()
        val nav = main.findNavController(R.id.content)
        nav.navigate(R.id.navigation_profile)
        // Without a stored token the profile destination leads to the login screen instead.
        idleUntil { nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun profileWithTokenLoadsTheAccountPage() {
        val main = launchApp()
        signIn(main)
        val web = open(main, R.id.navigation_profile)
        // Waits until the WebView has loaded some URL before checking which one.
        idleUntil { shadowOf(web).lastLoadedUrl != null }

        assertEquals("https://market.example/mobile/my-account", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Stores session ss-1002 before signing in, then has the profile page ask to hand that session
     * to the courier; the !! fails the test if the sheet did not open.
     */
    private fun courierSheet(main: MainActivity): Pair<ProfileFragment, ConfigBottomDialogFragment> {
        keepSession("ss-1002")
        signIn(main)
        val web = open(main, R.id.navigation_profile)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        val profile = main.shownFragment() as ProfileFragment
        web.pagePrompt("""{"functionName":"handOverToCourier","params":{"sellSessionId":"ss-1002"}}""")
        ShadowLooper.idleMainLooper()
        return profile to profile.child<ConfigBottomDialogFragment>()!!
    }

    private fun sendNumber(sheet: ConfigBottomDialogFragment, number: String) {
        // The first EditText inside the code view is filled, then accept sends the number.
        sheet.requireView().findViewById<View>(R.id.code).firstEditText().setText(number)
        sheet.requireView().findViewById<View>(R.id.accept).performClick()
    }

    @Test
    fun deliveryNumberIsSentAndTheSuccessPagesShow() {
        val main = launchApp()
        val (profile, sheet) = courierSheet(main)
        sendNumber(sheet, "1234567890")
        idleUntil { profile.child<ConfigBottomSuccessDialogFragment>()?.view != null }

        val success = profile.child<ConfigBottomSuccessDialogFragment>()!!.requireView()
        val container = success.findViewById<FrameLayout>(R.id.container)
        // Records the view shown in the container after each accept click, starting with the first
        // page.
        val pages = mutableListOf(container.getChildAt(0))
        repeat(3) {
            success.findViewById<View>(R.id.accept).performClick()
            ShadowLooper.idleMainLooper()
            pages += container.getChildAt(0)
        }
        // Four distinct views means each of the three clicks replaced the page.
        assertEquals(4, pages.distinct().size)
        // The server's sell sessions for this customer must carry the number exactly as typed.
        assertTrue(get("/api/v1/sell-sessions", storedToken(main)).second.contains("\"deliveryNumber\":\"1234567890\""))
    }

    @Test
    fun refusedDeliveryNumberShowsTheFailedDialog() {
        val main = launchApp()
        val (profile, sheet) = courierSheet(main)
        // Each refusal spends one of five attempts; the fifth opens the failed dialog.
        repeat(5) {
            sendNumber(sheet, "AB-12345")
            // Waits for either outcome: the sheet's error text after refusals one to four, or the
            // failed dialog after the fifth.
            idleUntil { sheet.requireView().findViewById<View>(R.id.errorText).isShown || profile.child<ConfigBottomFailedDialogFragment>() != null }
            // Clears the field so the next attempt starts from an empty input.
            sheet.requireView().findViewById<View>(R.id.code).firstEditText().setText("")
        }
        idleUntil { profile.child<ConfigBottomFailedDialogFragment>()?.view != null }
        // Once the failed dialog shows, the courier sheet is no longer among the profile's
        // children.
        assertTrue(profile.child<ConfigBottomDialogFragment>() == null)
    }

    @Test
    fun reportIsSavedAsTheFileTheServerSent() {
        val main = launchApp()
        signIn(main)
        val web = open(main, R.id.navigation_profile)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        web.pagePrompt("""{"functionName":"downloadReport","params":{"reportUid":"rep-7f3a1c"}}""")
        ShadowLooper.idleMainLooper()

        // The phone's file picker answers with the document the user chose.
        val create = shadowOf(main).nextStartedActivityForResult
        // The app asks where to save the report with a create-document intent started for result.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        val chosen = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        val written = java.io.ByteArrayOutputStream()
        // Whatever the app writes to the chosen Uri lands in written.
        shadowOf(main.contentResolver).registerOutputStream(chosen, written)
        // Answers the app's pending request as the picker would, with RESULT_OK and the chosen
        // Uri.
        shadowOf(main).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(chosen))
        idleUntil { written.size() > 0 }

        // The server sends the report as base64 in the JSON field data; decoded, it must equal the
        // written bytes one for one.
        val sent = org.json.JSONObject(get("/api/v1/report/file/rep-7f3a1c", storedToken(main)).second).getString("data")
        assertArrayEquals(java.util.Base64.getDecoder().decode(sent), written.toByteArray())
    }
}
