/*
 * Drives the program's start paths under Robolectric against the shared replacement server. These
 * are an unreachable server and its retry, a deep link into the sell screen, a push turned into a
 * notification whose intent opens an external browser, and Back with the exit dialog. Before and
 * after each test the Branch singleton is shut down. A fresh one is then made that answers on the
 * host through BranchServerOnHost. Each test ends by finishing the DataStore writes its screens
 * started.
 */
package ru.landalix.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.activity.SplashActivity
import io.branch.referral.Branch
import io.branch.referral.network.BranchRemoteInterface
import org.json.JSONObject
import java.net.ServerSocket

/** The routes of the program's start: the connectivity probe and its retry, deep links, pushes and Back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class StartRoutesTest {
    /**
     * The shared server starts once for the class; TestServer.start also sets SERVER_URL and
     * installs the in-memory AndroidKeyStore.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    /**
     * Lets edits started on the main thread finish, so the next test's edits do not wait behind
     * them.
     */
    @After
    fun finishWrites() = finishStoreWrites()

    /**
     * A phone starts each process with a fresh Branch; the test JVM keeps Branch's singleton (with the previous
     * test's Application, queue and session) across tests. Each test here gets a fresh one, answered on the host.
     */
    @Before
    fun freshBranch() {
        // It also runs before each test, so the first test of this class gets a fresh Branch even
        // if another class left one behind.
        shutDownBranch()
        // The new instance is bound to this test's Application, and its requests are answered by
        // BranchServerOnHost.
        Branch.getAutoInstance(RuntimeEnvironment.getApplication()).setBranchRemoteInterface(BranchServerOnHost)
    }

    @After
    fun shutDownBranch() {
        // `shutDown` is reached by reflection as a static method (invoked with a null receiver),
        // and it drops the singleton.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }

    @Test
    fun serverDownShowsNoInternetScreenAndRetryWithItUpGoesOn() {
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so every request is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("SERVER_URL", "http://127.0.0.1:$closedPort")
        try {
            val app = RuntimeEnvironment.getApplication()
            val splash = Robolectric.buildActivity(
                SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
            ).setup().get()
            val noInternet = splash.findViewById<View>(R.id.no_internet_layout)
            // Waits up to idleUntil's default 20 s for the probe to fail and show the layout.
            idleUntil { noInternet.visibility == View.VISIBLE }
            assertTrue(visibleTexts(splash).contains(splash.getString(R.string.no_internet_title)))
            // While the server is down, the splash starts nothing.
            assertEquals(null, shadowOf(splash).nextStartedActivity)

            // SERVER_URL now points at the running server again, so the retry reaches it.
            TestServer.start()
            splash.findViewById<View>(R.id.estimate_proceed_button).performClick()
            var next: Intent? = null
            idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertEquals(View.GONE, noInternet.visibility)
        } finally {
            // Restores SERVER_URL even when an assertion fails, so later tests see the working
            // server.
            TestServer.start()
        }
    }

    @Test
    fun deepLinkChoiceBrandOpensTheSellScreen() {
        // launchApp passes the intent to SplashActivity and follows it on to MainActivity.
        val main = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?action=CHOICE_BRAND&merchant=m1")))
        val nav = main.findNavController(R.id.content)
        // The check waits here, since the navigation can come after MainActivity's first idle.
        idleUntil { nav.currentDestination?.id == R.id.navigation_sell }
        assertEquals("m1", nav.currentBackStackEntry?.arguments?.getString("merchant"))
    }

    @Test
    fun pushPayloadReachesMainActivityExtras() {
        val app = RuntimeEnvironment.getApplication()
        // `create()` runs the service's onCreate, as the system does before it delivers a message.
        val service = Robolectric.buildService(GalvenorFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("device@fcm.googleapis.com")
                .addData("title", "Скидки")
                .addData("text", "Новые предложения")
                .addData("payload", """{"action":"openExtBrowser","url":"https://shop.example/promo"}""")
                .build()
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = app.getString(R.string.default_notification_channel_id)
        assertNotNull(manager.getNotificationChannel(channelId))
        // `single()` fails on zero notifications or more than one, so the message must post
        // exactly one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(channelId, notification.channelId)
        // The saved intent is what the notification's PendingIntent would start when tapped.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)

        // The notification's intent, sent through the splash, must bring the payload to
        // MainActivity's extras.
        val main = launchApp(opened)
        assertEquals("openExtBrowser", main.intent.getStringExtra("action"))
        assertEquals("https://shop.example/promo", main.intent.getStringExtra("url"))
        // The openExtBrowser action opens its URL as a VIEW intent outside the app.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://shop.example/promo"), browser.data)
    }

    @Test
    fun backOnTopScreenShowsTheExitDialogAndYesLeaves() {
        val main = launchApp()
        main.onBackPressed()
        // The dialog shows only once the posted main-looper tasks run.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Вы действительно хотите выйти?", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(!main.isFinishing)

        // button1 is the dialog's positive button.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }
}

/**
 * Branch's servers can't be reached from this host, so every session would end in Branch's "poor network" error:
 * here Branch's requests are answered on the host as its server answers an app opened without a Branch link.
 */
object BranchServerOnHost : BranchRemoteInterface() {
    /**
     * GET requests get an empty JSON object with status 200.
     */
    override fun doRestfulGet(url: String) = BranchResponse("{}", 200)

    /**
     * Answers a POST with a session and tokens. Its "data" is itself a JSON string, whose
     * +clicked_branch_link is false.
     */
    override fun doRestfulPost(url: String, payload: JSONObject) = BranchResponse(
        JSONObject()
            .put("session_id", "local-session")
            .put("link", "https://links.example/local")
            .put("randomized_bundle_token", "local-bundle")
            .put("randomized_device_token", "local-device")
            .put("data", JSONObject().put("+clicked_branch_link", false).toString())
            .toString(),
        200
    )
}
