/*
 * Tests the support screen on its own. SupportFragment is added to a bare AppCompatActivity with a
 * Telegram activity registered in the package manager. Each contact button is clicked in turn and
 * the intent it starts is checked: the legal documents link, Telegram, mail and WhatsApp.
 */
package ru.landalix.android.account

import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.R
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.presentation.ui.fragment.support.SupportFragment

/** The support page: each contact sends its intent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class SupportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    @Test
    fun eachContactSendsItsIntent() {
        // A plain activity hosts the fragment, so no app navigation or start screen is involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A Telegram app that claims t.me links (and not plain https ones, as browsers do).
        val telegram = ComponentName("org.telegram.messenger", "org.telegram.messenger.Open")
        shadowOf(activity.packageManager).addActivityIfNotPresent(telegram)
        shadowOf(activity.packageManager).addIntentFilterForActivity(telegram, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("t.me", null)
        })
        // commitNow attaches the fragment at once, so its buttons can be found right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SupportFragment()).commitNow()
        val started = shadowOf(activity)
        // Clicks, runs the main looper and returns the next started intent, or null if none; each
        // call takes that intent from the queue, so the next click sees only its own.
        fun click(id: Int): Intent? {
            activity.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            return started.nextStartedActivity
        }

        assertEquals("https://shop.example/content/pages/all-legal-documents/", click(R.id.juristic_documents)!!.dataString)
        click(R.id.telegram_button)!!.let {
            assertEquals("https://t.me/exampleSupportBot", it.dataString)
            // The intent names the package of the Telegram app registered above.
            assertEquals("org.telegram.messenger", it.`package`)
        }
        click(R.id.mail_button)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            // A send intent whose mailto: selector limits it to mail apps, addressed to a single
            // recipient.
            assertEquals("mailto:", it.selector!!.dataString)
            assertEquals(listOf("help@shop.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
        click(R.id.whats_app_button)!!.let {
            assertEquals("https://wa.me/70000000000", it.dataString)
            assertEquals("com.whatsapp", it.`package`)
        }
    }
}
