package com.ralmefen.diagnosticsdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.landalix.stubserver.StubServer

/** The feature flags: defaults while the flag server can't be reached, the server's flags once fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagsmithShellTest {

    @After
    fun tearDown() {
        // This removes the override so it does not carry over into other tests in the same JVM.
        System.clearProperty("SERVER_URL")
    }

    /** Initializes the flags and waits for the background fetch to end. */
    private fun initializeAndWait() {
        FlagsmithShell.initialization(RuntimeEnvironment.getApplication())
        // The fetch runs on a thread named FlagsmithShell. Joining it, for up to 10 seconds per
        // thread, settles the flags before the asserts.
        Thread.getAllStackTraces().keys.filter { it.name == "FlagsmithShell" }.forEach { it.join(10_000) }
    }

    // One test, server down first: a fetch that fails keeps the flags already held, and a process initializes them once.
    @Test
    fun flagsFallBackToDefaultsWhenServerIsDownAndComeFromServerOnceFetched() {
        // This binds a free port and closes it at once, so the fetch is refused there.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("SERVER_URL", "http://127.0.0.1:$closedPort")
        initializeAndWait()
        assertFalse(FlagsmithShell.isRunOnEmulatorEnabled())
        assertEquals(20, FlagsmithShell.maxMorseFailPercent)
        assertFalse(FlagsmithShell.isLiteReportSellEnabled())
        assertTrue(FlagsmithShell.isPriceVisible("RETAIL"))
        assertTrue(FlagsmithShell.channelsWithOnlineUserFlowBeforeOffer.isEmpty())

        val server = StubServer.start(0)
        try {
            // The second initialization goes to the stub, whose flags differ from the defaults
            // checked above in every assert.
            System.setProperty("SERVER_URL", server.url)
            initializeAndWait()
            assertTrue(FlagsmithShell.isRunOnEmulatorEnabled())
            assertEquals(30, FlagsmithShell.maxMorseFailPercent)
            assertTrue(FlagsmithShell.isLiteReportSellEnabled())
            assertTrue(FlagsmithShell.isPriceVisible("MOBILE_APP"))
            assertFalse(FlagsmithShell.isPriceVisible("RETAIL"))
            assertEquals(listOf("MOBILE_APP"), FlagsmithShell.channelsWithOnlineUserFlowBeforeOffer.toList())
        } finally {
            server.stop()
        }
    }
}
