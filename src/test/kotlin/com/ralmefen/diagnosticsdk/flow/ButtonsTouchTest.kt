/*
 * Drives each button and touch check of the diagnostic flow under Robolectric, one test per check
 * code, and asserts that only the right input passes it. Each test opens a Diagnosis for a single
 * check and waits until that check's fragment is current. It then feeds input through the
 * activity's key dispatch, through application broadcasts or as MotionEvents sent straight to a
 * view. Wrong or incomplete input comes first, followed by an assertion that the same fragment is
 * still current. The right input must then lead to the final assessment screen with a one-entry
 * result map.
 */
package com.ralmefen.diagnosticsdk.flow

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.backbutton.BackFragment
import com.ralmefen.diagnosticsdk.hardware.homebutton.HomeFragment
import com.ralmefen.diagnosticsdk.hardware.multi_touch.MultiTouchFragment
import com.ralmefen.diagnosticsdk.hardware.power_button.PowerButtonFragment
import com.ralmefen.diagnosticsdk.hardware.recentappsbtn.RecentFragment
import com.ralmefen.diagnosticsdk.hardware.touchscreen.TouchscreenFragment
import com.ralmefen.diagnosticsdk.hardware.volume.VolumeFragment
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.idleUntil
import java.util.concurrent.TimeUnit

/** The SDK's button and touch test screens as the runner reaches them, key events, broadcasts and MotionEvents standing in for the hardware. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ButtonsTouchTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    /**
     * Kept so close() runs after every test, even one that fails partway; it stays null, and
     * close() is skipped, when a test never called diagnose.
     */
    private var diagnosis: Diagnosis? = null

    @After
    fun close() {
        diagnosis?.close()
    }

    /**
     * The same code must be passed again to finished, where it is the key of the expected result.
     */
    private fun diagnose(code: String) = Diagnosis("m-test-$code").also { diagnosis = it }

    /**
     * A view not found yet counts as not shown, so polling can start before the layout exists.
     */
    private fun Diagnosis.showsMissingTest() = activity.findViewById<View>(R.id.missing_test)?.isShown == true

    /** Longer than the runner's pause after a result: a pass would have moved on by then. */
    private fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun Diagnosis.finished(code: String, passed: Boolean = true) {
        // Compares the whole result map, not one entry, so an extra result, a missing one or the
        // opposite outcome all fail the test.
        idleUntil(30) { activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf(code to passed), results())
    }

    /**
     * Down then up, as a real press, then a second of looper time so any reaction, or a move to
     * the next screen, has happened before the caller asserts.
     */
    private fun DiagnosticMainActivity.key(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    /**
     * Settling after the broadcast lets receivers scheduled on the main looper run before the next
     * assertion.
     */
    private fun broadcast(intent: Intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        settle()
    }

    private fun closeSystemDialogs(reason: String) =
        broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))

    /**
     * Pointer ids equal the finger indices, 0 for the first, so events with the same fingers keep
     * the same ids. Down time and event time are one instant, and the event goes to the view's
     * dispatchTouchEvent without passing through the activity or settling afterwards.
     */
    private fun touch(view: View, action: Int, vararg fingers: Pair<Float, Float>) {
        val ids = fingers.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = fingers.map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y } }
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers.size, ids.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun volumePassesOnUpThenDownOnly() {
        val d = diagnose("volume_buttons")
        // Keys are sent only once the volume screen and its missing_test view are both shown, so
        // none is sent while the flow is still on its way to this screen.
        idleUntil { d.activity.current() is VolumeFragment && d.showsMissingTest() }
        // Down before up is out of order: down then up leaves the test waiting for down.
        d.activity.key(KeyEvent.KEYCODE_VOLUME_DOWN)
        d.activity.key(KeyEvent.KEYCODE_VOLUME_UP)
        // Down then up has not passed: the volume screen is still current after a second of looper
        // time.
        assertTrue(d.activity.current() is VolumeFragment)
        // This down follows the up, which completes up-then-down.
        d.activity.key(KeyEvent.KEYCODE_VOLUME_DOWN)
        d.finished("volume_buttons")
    }

    @Test
    fun powerButtonPassesOnScreenOffOnAndUnlock() {
        val d = diagnose("lock_button")
        idleUntil { d.activity.current() is PowerButtonFragment && d.showsMissingTest() }
        broadcast(Intent(Intent.ACTION_SCREEN_OFF))
        broadcast(Intent(Intent.ACTION_SCREEN_ON))
        // Screen off then on alone does not pass; the unlock broadcast below completes it.
        assertTrue(d.activity.current() is PowerButtonFragment)
        broadcast(Intent(Intent.ACTION_USER_PRESENT))
        d.finished("lock_button")
    }

    @Test
    fun homeButtonPassesOnTheHomeKeyReasonOnly() {
        val d = diagnose("home_button")
        idleUntil { d.activity.current() is HomeFragment && d.showsMissingTest() }
        // The system closes its dialogs for the recent-apps key too: that is not the home key.
        closeSystemDialogs("recentapps")
        assertTrue(d.activity.current() is HomeFragment)
        closeSystemDialogs("homekey")
        d.finished("home_button")
    }

    @Test
    fun recentAppsPassesOnTheRecentAppsReasonOnly() {
        val d = diagnose("overview_button")
        idleUntil { d.activity.current() is RecentFragment && d.showsMissingTest() }
        // The reverse of the home test: the home-key reason must not pass the recent-apps check.
        closeSystemDialogs("homekey")
        assertTrue(d.activity.current() is RecentFragment)
        closeSystemDialogs("recentapps")
        d.finished("overview_button")
    }

    @Test
    fun backButtonPassesThroughTheActivitysBackHandling() {
        val d = diagnose("back_button")
        idleUntil { d.activity.current() is BackFragment && d.showsMissingTest() }
        // The back key is dispatched to the activity, not to a view, so the pass has to come
        // through the activity's own back handling.
        d.activity.key(KeyEvent.KEYCODE_BACK)
        d.finished("back_button")
    }

    @Test
    fun touchscreenPassesOnceEveryCellIsTouched() {
        val d = diagnose("touchscreen")
        // After the countdown the test hides the activity's header through its broadcast.
        idleUntil { d.activity.current() is TouchscreenFragment && d.activity.findViewById<View>(R.id.touchView)?.isShown == true &&
            d.activity.findViewById<View>(R.id.main_header).visibility == View.GONE }
        val screen = d.activity.findViewById<View>(R.id.touchView)
        // The view's grid: 9 columns by 18 rows; a finger drawn over every cell's centre, the last cell left for the end.
        val cells = (0 until 9).flatMap { i -> (0 until 18).map { j -> (i + 0.5f) * screen.width / 9 to (j + 0.5f) * screen.height / 18 } }
        // The first cell starts the finger; every later cell arrives as a move of that same
        // pointer.
        touch(screen, MotionEvent.ACTION_DOWN, cells.first())
        // The 160 cells between the first and last are covered, so with one cell still untouched
        // the screen must not pass.
        cells.drop(1).dropLast(1).forEach { touch(screen, MotionEvent.ACTION_MOVE, it) }
        settle()
        assertTrue(d.activity.current() is TouchscreenFragment)
        // This move covers the final cell, which completes the grid.
        touch(screen, MotionEvent.ACTION_MOVE, cells.last())
        d.finished("touchscreen")
        // The screen shows the header again when it ends, undoing the hiding the wait above
        // required.
        assertEquals(View.VISIBLE, d.activity.findViewById<View>(R.id.main_header).visibility)
    }

    @Test
    fun multitouchPassesOnlyWithTwoFingersDown() {
        val d = diagnose("multitouch")
        idleUntil { d.activity.current() is MultiTouchFragment && d.activity.findViewById<View>(R.id.multiTouchCirclesView)?.isShown == true }
        val area = d.activity.findViewById<View>(R.id.multiTouchCirclesView)
        // One finger down and up: the description hides and comes back, no pass.
        touch(area, MotionEvent.ACTION_DOWN, 100f to 100f)
        // The description is hidden while a finger is down.
        assertTrue(!d.activity.findViewById<View>(R.id.tvDescription).isShown)
        touch(area, MotionEvent.ACTION_UP, 100f to 100f)
        settle()
        // After the finger lifts, the description is back and a single finger has not passed.
        assertTrue(d.activity.current() is MultiTouchFragment && d.activity.findViewById<View>(R.id.tvDescription).isShown)
        // Two fingers down together pass.
        touch(area, MotionEvent.ACTION_DOWN, 100f to 100f)
        // The second finger's down puts pointer index 1 into the action: 5 or (1 shl 8) gives 261,
        // and the event carries both pointers' coordinates.
        touch(area, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 200f to 200f)
        d.finished("multitouch")
    }
}
