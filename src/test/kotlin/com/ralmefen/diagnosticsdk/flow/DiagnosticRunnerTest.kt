/*
 * Robolectric tests that drive the SDK's diagnostic screens end to end against a test server
 * started once for the class. Before each test, Wi-Fi is switched on and made the active network's
 * transport; tests then set the SIM operator, and some switch Wi-Fi off, before they start a run.
 * Each test polls with idleUntil until the expected fragment or view appears, then checks header
 * counters, visible texts, the per-test results and the grade the server stores for the sale.
 * Extension helpers on Diagnosis open and find the abort dialog by its fragment tag. EditText.type
 * enters text as keyboard input, so the fields' formatting and checks react as they would to
 * typing.
 */
package com.ralmefen.diagnosticsdk.flow

import ru.landalix.android.account.clearStoredData

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.runBlocking
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.launchApp
import ru.landalix.android.liesInWindow
import android.widget.TextView
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.gsm.GsmFragment
import com.ralmefen.diagnosticsdk.hardware.wifi.WifiFragment
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import com.ralmefen.diagnosticsdk.presentation.missing_tests.FragmentMissingTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil
import ru.landalix.android.visibleTexts

/** The SDK's functional diagnostic as MainActivity starts it: the model's tests in order, the results on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class DiagnosticRunnerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once per class, before any test, so every test talks to the same server.
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    /**
     * A getter rather than a stored value, because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test body, so a test that wants Wi-Fi off must switch it off itself before
     * it creates its run.
     */
    @Before
    fun hardware() {
        // Wi-Fi on and the active network a Wi-Fi one.
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = true
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities that report the Wi-Fi transport; they are attached to the active network,
        // so any check of the active network's transports finds Wi-Fi.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /**
     * Tests pass an empty name where the comments describe no SIM.
     */
    private fun simOperator(name: String) =
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperatorName(name)

    @Test
    fun modelTestsRunInOrderAndTheServerRecordsBoth() {
        simOperator("Beeline")
        val run = Diagnosis("m-test-pair")
        val activity = run.activity

        // The server lists GSM first; the SDK runs by its own serial order, Wi-Fi (4) before GSM (9).
        idleUntil { activity.current() is WifiFragment }
        // The counter covers only this model's tests, so it reads "1 of 2" on the first one.
        assertEquals("Тест 1 из 2", activity.findViewById<TextView>(R.id.header_counter).text.toString())
        idleUntil { activity.current() is GsmFragment }
        assertEquals("Тест 2 из 2", activity.findViewById<TextView>(R.id.header_counter).text.toString())
        // Takes a larger bound than the default, so the GSM check has time to finish.
        idleUntil(30) { activity.current() is FragmentFinalAssessment }

        // Results are keyed by the names the server uses; here both tests passed.
        assertEquals(mapOf("cellular_module" to true, "wifi" to true), run.results())
    }

    @Test
    fun skippedTestIsListedAndFinishLeadsToTheServersGrade() {
        simOperator("")
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        val run = Diagnosis("m-test-pair")
        val activity = run.activity

        // Wi-Fi off and no SIM: skip Wi-Fi, then GSM, through their dialogs.
        for (test in listOf(WifiFragment::class, GsmFragment::class)) {
            idleUntil { test.isInstance(activity.current()) }
            // Each skip goes through the test's dialog before the loop waits for the next
            // fragment.
            run.skipShown()
        }

        // Also waits for the button to be shown, because clicking a view that is not laid out
        // proves nothing.
        idleUntil { activity.current() is FragmentMissingTests && activity.findViewById<View>(R.id.missing_test)?.isShown == true }
        // The list lays out one row per missing test, each within the window.
        val list = activity.findViewById<RecyclerView>(R.id.list_missing_tests)
        // Two rows, one for each skipped test.
        assertEquals(2, list.childCount)
        // Checks that each row lies inside the window as well as existing in the list.
        for (i in 0 until list.childCount) assertTrue(liesInWindow(list.getChildAt(i)))
        assertTrue(visibleTexts(activity).containsAll(listOf("Wi-Fi", "Сотовая связь")))
        activity.findViewById<View>(R.id.missing_test).performClick()

        idleUntil { activity.current() is FragmentFinalAssessment }
        // None of two passed: the server grades it D and the screen says so.
        assertEquals(mapOf("wifi" to false, "cellular_module" to false), run.results())
        // The grade is read back from the server's session, not from the screen.
        val grade = serverCall("GET", "/api/v1/sell-sessions/${run.sale}", run.customer).get("deviceGrade").asString
        assertEquals("D", grade)
        idleUntil { activity.findViewById<View>(R.id.landalix_grade_dont_buy)?.isShown == true }
        // The score shown is 0, since no test passed.
        assertEquals("0", activity.findViewById<TextView>(R.id.civi_bal_number).text.toString())
    }

    @Test
    fun unfinishedEarlierDiagnosticGetsTheConflictMessage() {
        val customer = newCustomer()
        val sale = startSellSession(customer, "m-test-pair")
        // Creates a diagnostic for this sale on the server before the SDK does, leaving an earlier
        // one unfinished.
        serverCall("POST", "/functional-diagnostics-api/api/diagnostics", customer, """{"saleId":"$sale"}""")

        val activity = Robolectric.buildActivity(DiagnosticMainActivity::class.java, diagnosticIntent(customer, sale)).setup().get()
        idleUntil { activity.findViewById<View>(R.id.description_fail_test)?.isShown == true }
        assertEquals("Завершите ранее начатую оценку через личный кабинет в разделе \"Мои продажи\"",
            activity.findViewById<TextView>(R.id.description_fail_test).text.toString())
        // In this case no retry is offered.
        assertTrue(activity.findViewById<View>(R.id.repeat_test_button).visibility != View.VISIBLE)
    }

    @Test
    fun freshInstallSignsInByTypingAndReachesTheFirstTest() {
        // No one signed in (the shared storage may hold an earlier test's token).
        clearStoredData()
        val main = launchApp()
        // Typed through the input connection, so the field reacts as it would to key input.
        main.findViewById<EditText>(ru.landalix.android.R.id.codeEditText).type("660211")
        main.findViewById<View>(ru.landalix.android.R.id.acceptButton).performClick()
        val nav = main.findNavController(ru.landalix.android.R.id.content)
        // Waits for both the navigation destination and the visible button; either alone may come
        // first.
        idleUntil { nav.currentDestination?.id == R.id.fragmentProceed && main.findViewById<View>(R.id.estimate_proceed_button)?.isShown == true }

        main.findViewById<View>(R.id.estimate_proceed_button).performClick()
        idleUntil { main.findViewById<View>(R.id.editTextPhone)?.isShown == true }
        val phone = main.findViewById<EditText>(R.id.editTextPhone)
        phone.type("9005550303")
        // Ten typed digits are formatted with the +7 prefix: 9005550303 becomes "+7 (900)
        // 555-03-03".
        assertEquals("+7 (900) 555-03-03", phone.text.toString())
        val getCode = main.findViewById<View>(R.id.continue_button)
        // Presses only once the button reports enabled.
        idleUntil { getCode.isEnabled }
        getCode.performClick()
        idleUntil { main.findViewById<View>(R.id.first_pin_view)?.isShown == true }
        // The server keys the code by the full number: the typed digits with the leading 7.
        main.findViewById<EditText>(R.id.first_pin_view).type(TestServer.handle.lastSmsCode("79005550303")!!)
        val register = main.findViewById<View>(R.id.continue_button2)
        idleUntil { register.isEnabled }
        register.performClick()

        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue as it returns it, so the intent is
        // kept in next.
        idleUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        // Robolectric does not start the next activity itself, so it is built from the captured
        // intent.
        val activity = Robolectric.buildActivity(DiagnosticMainActivity::class.java, next).setup().get()
        activity.startPastRepeatDialog()
        idleUntil { activity.current()?.view?.isShown == true }
        // This flow counts 21 tests, against 2 for the test model above.
        assertEquals("Тест 1 из 21", activity.findViewById<TextView>(R.id.header_counter).text.toString())
    }

    @Test
    fun simTestWhoseViewIsMadeAgainShowsItsCheckInTheNewView() {
        simOperator("Beeline")
        val run = Diagnosis("m-test-cellular_module")
        val activity = run.activity
        idleUntil { activity.current() is GsmFragment }
        // Its view destroyed and made again, as on the way back from the back stack.
        val gsm = activity.current()!!
        // Detach and then attach destroy the fragment's view and make a new one, while the
        // fragment instance is kept.
        activity.supportFragmentManager.beginTransaction().detach(gsm).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(gsm).commitNow()
        // The title must appear in the new view, not only in the destroyed one.
        assertTrue(activity.getString(R.string.string_gsm_title) in visibleTexts(activity))
        idleUntil(30) { activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("cellular_module" to true), run.results())
    }

    @Test
    fun abortAfterTheScreenIsMadeAgainWithItsDialogOpenEndsTheDiagnostic() {
        simOperator("")
        val run = Diagnosis("m-test-cellular_module")
        idleUntil { run.activity.current() is GsmFragment }
        run.openAbortDialog()
        // Destroys and recreates the activity while the abort dialog is open.
        run.controller.recreate()
        ShadowLooper.idleMainLooper()
        // A user presses abort in the dialog shown, or, with none shown, closes again.
        if (run.abortDialog()?.dialog?.isShowing != true) run.openAbortDialog()
        run.abortDialog()!!.dialog!!.findViewById<View>(R.id.abort_session_button).performClick()
        ShadowLooper.idleMainLooper()
        // Aborting must finish the activity.
        assertTrue(run.activity.isFinishing)
    }

    /**
     * The as? cast gives null when no fragment has the tag or it is not a DialogFragment.
     */
    private fun Diagnosis.abortDialog() = activity.supportFragmentManager.findFragmentByTag("abort_process_diagnostic") as? DialogFragment

    private fun Diagnosis.openAbortDialog() {
        activity.findViewById<View>(R.id.close_button).performClick()
        // The close button shows the dialog asynchronously, so this waits until it is showing.
        idleUntil { abortDialog()?.dialog?.isShowing == true }
    }
}

/** Types [text] as a keyboard does: each character committed through the field's input connection. */
private fun EditText.type(text: String) {
    // Focus is requested before text is committed.
    requestFocus()
    val input = onCreateInputConnection(EditorInfo())
    // A new cursor position of 1 puts the cursor after the committed text, so the characters
    // append in order.
    text.forEach { input.commitText(it.toString(), 1) }
}
