package com.ralmefen.diagnosticsdk.flow

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.presentation.appearance_assessment.FragmentAppearanceAssessment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil

/** The appearance assessment: the operator's events come over STOMP and move the screen on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class VisualAssessmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    @Test
    fun operatorsOfferReachesTheOfferScreenAndAcceptingIsRecorded() {
        val (activity, customer, sale) = assessmentScreen()
        offerReachesTheScreen(activity, customer, sale)

        activity.findViewById<View>(R.id.sell_now).performClick()
        idleUntil { serverCall("GET", "/api/v1/sell-sessions/$sale", customer).get("status")?.asString == "OFFER_ACCEPTED" }
    }

    @Test
    fun finishedFunctionalRunGoesOnToTheOperatorsOffer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val run = Diagnosis("m-test-bluetooth")
        idleUntil(30) { run.activity.findViewById<View>(R.id.go_to_visual_button)?.isShown == true }
        run.activity.findViewById<View>(R.id.go_to_visual_button).performClick()
        idleUntil { run.activity.current() is FragmentAppearanceAssessment }
        offerReachesTheScreen(run.activity, run.customer, run.sale)
        run.close()
    }

    /** A screen-photo step that names no character colour shows its character in white. */
    @Test
    fun screenPhotoStepWithoutCharacterColourShowsTheCharacter() {
        val (activity, customer, sale) = assessmentScreen()
        publish(customer, """{"sellSessionId":"$sale","entityType":"VISUAL_TEST","eventType":"SESSION_START"}""")
        publish(customer, """{"sellSessionId":"$sale","entityType":"VISUAL_TEST","eventType":"VISUAL_TEST_PREPARED",
            "type":"SCREEN_PHOTO","details":{"backgroundColor":"#4801FF","character":"7"}}""")
        idleUntil { activity.findViewById<View>(R.id.character_visual_diagnostic)?.isShown == true }
        val character = activity.findViewById<TextView>(R.id.character_visual_diagnostic)
        assertEquals("7", character.text.toString())
        assertEquals(Color.WHITE, character.currentTextColor)
    }

    /** A store with call delivery turns the session full: sell opens the profile deep link with its flag, and no crash when no app takes it. */
    @Test
    fun fullSellOpensTheProfileLinkWithItsFlag() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        val (activity, customer, sale) = assessmentScreen()
        publish(customer, """{"sellSessionId":"$sale","entityType":"VISUAL_TEST","eventType":"SUCCESS_DIAGNOSTIC"}""")
        publish(customer, """{"sellSessionId":"$sale","entityType":"OFFER","eventType":"OFFER_PRICE_RECEIVED","offerPrice":8500}""")
        idleUntil { activity.findViewById<View>(R.id.success_price)?.isShown == true }
        // On a phone a coroutine's uncaught exception ends the app; here the thread's handler would only print it.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity.findViewById<View>(R.id.sell_now).performClick()
            finishStoreWrites() // the press keeps the sale id before it opens the link
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("example-b2b://market.example/profile"))
        shadowOf(app.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "example.b2b"; name = "example.b2b.Profile" }
        })
        activity.findViewById<View>(R.id.sell_now).performClick()
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(link.data, started!!.data)
        assertTrue(started!!.getBooleanExtra("profile", false))
    }

    /** The appearance screen of a new customer's session, once it listens to the customer's events. */
    private fun assessmentScreen(): Triple<DiagnosticMainActivity, Customer, String> {
        val customer = newCustomer()
        val sale = startSellSession(customer, "m-test-pair")
        val activity = Robolectric.buildActivity(DiagnosticMainActivity::class.java,
            diagnosticIntent(customer, sale, DiagnosticSdk.VISUAL_LK)).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container_main) is FragmentAppearanceAssessment }
        idleUntil(30) { TestServer.handle.subscribers(customer.id) > 0 }
        return Triple(activity, customer, sale)
    }

    private fun publish(customer: Customer, event: String) = assertTrue(TestServer.handle.publish(customer.id, event) > 0)

    /** The operator sends the offer once the screen has subscribed to the customer's events; the screen shows its price. */
    private fun offerReachesTheScreen(activity: DiagnosticMainActivity, customer: Customer, sale: String) {
        val offer = """{"sellSessionId":"$sale","entityType":"OFFER","eventType":"OFFER_PRICE_RECEIVED","offerPrice":8500}"""
        // A sent offer is kept on the sale even with no one listening, and a screen that reads it on start shows it and
        // never subscribes: so the offer is sent once, when the screen listens.
        idleUntil(30) { TestServer.handle.subscribers(customer.id) > 0 }
        assertTrue(TestServer.handle.publish(customer.id, offer) > 0)
        idleUntil { activity.findViewById<View>(R.id.success_price)?.isShown == true }
        assertEquals("8 500 \u20BD", activity.findViewById<TextView>(R.id.success_price).text.toString().replace('\u00A0', ' '))
    }
}
