/*
 * Launches the app from its launcher intent through SplashActivity to MainActivity, then checks
 * that navigation starts on the PIN code screen. It prints the shown texts and draws the window
 * into a PNG under native graphics mode, so the drawn pixels are real.
 */
package ru.landalix.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The program's start: from the launcher to MainActivity's first screen (README's start command runs this). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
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
    fun launcherReachesMainActivityAndItsFirstScreen() {
        val main = launchApp()
        // The first destination of a fresh start is the PIN code screen.
        assertEquals(R.id.navigation_pin_code, main.findNavController(R.id.content).currentDestination?.id)
        println("Screen texts: " + visibleTexts(main))
        val root = main.window.decorView
        // `createBitmap` throws on a zero width or height, so an unlaid-out window still gets a
        // 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the JVM's working directory, and quality 100 is ignored for the
        // lossless PNG format.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
