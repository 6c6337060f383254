/*
 * Checks DomainUtils.isInternalHost with listed hosts and with none: matching ignores letter case,
 * and unlisted or blank hosts aren't internal.
 */
package ru.landalix.common.util

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainUtilsTest {

    @Test
    fun shortLinksAndDefaultDomainsAreInternalWhateverTheirCase() {
        assertTrue(DomainUtils.isInternalHost("Go.Short.Link", "go.short.link"))
        // Only the host is passed, so it is matched against the function's own defaults.
        assertTrue(DomainUtils.isInternalHost("pay.BEST2PAY.net"))
        assertFalse(DomainUtils.isInternalHost("example.com", "go.short.link", null))
        assertFalse(DomainUtils.isInternalHost(" ", "go.short.link"))
    }
}
