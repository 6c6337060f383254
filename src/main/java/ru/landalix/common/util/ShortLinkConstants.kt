/*
 * Keeps four short-link strings in a process-wide singleton. initialize must run before instance
 * or getInstance, which otherwise throw IllegalStateException. Later initialize calls are ignored,
 * so the first values stay for the life of the process.
 */
package ru.landalix.common.util

class ShortLinkConstants(
    shortLinkApp: String,
    shortLinkTestApp: String,
    shortLinkAltApp: String,
    shortLinkAltTestApp: String
) {
    val SHORT_LINK_APP: String = shortLinkApp
    val SHORT_LINK_TEST_APP: String = shortLinkTestApp
    val SHORT_LINK_ALT_APP: String = shortLinkAltApp
    val SHORT_LINK_ALT_TEST_APP: String = shortLinkAltTestApp
    
    /**
     * Builds a new array on every call, ordered app, test, alt, alt test.
     */
    fun getAllShortLinks(): Array<String> = arrayOf(
        SHORT_LINK_APP,
        SHORT_LINK_TEST_APP,
        SHORT_LINK_ALT_APP,
        SHORT_LINK_ALT_TEST_APP
    )
    /**
     * The JvmName keeps this getter from clashing on the JVM with getAllShortLinks().
     */
    @get:JvmName("allShortLinks") val allShortLinks: Array<String> get() = getAllShortLinks()
    
    companion object {
        // Volatile makes the write done under the lock visible to unlocked reads.
        @Volatile
        private var INSTANCE: ShortLinkConstants? = null
        
        // The renamed getter avoids a JVM signature clash with getInstance().
        @get:JvmName("instance") val instance: ShortLinkConstants get() = getInstance()

        fun getInstance(): ShortLinkConstants {
            return INSTANCE ?: throw IllegalStateException(
                "ShortLinkConstants not initialized! Call initialize() first."
            )
        }
        
        fun initialize(
            shortLinkApp: String,
            shortLinkTestApp: String,
            shortLinkAltApp: String,
            shortLinkAltTestApp: String
        ) {
            // The outer check skips the lock once set, and the inner check stops racing callers
            // from each creating an instance.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = ShortLinkConstants(
                            shortLinkApp = shortLinkApp,
                            shortLinkTestApp = shortLinkTestApp,
                            shortLinkAltApp = shortLinkAltApp,
                            shortLinkAltTestApp = shortLinkAltTestApp
                        )
                    }
                }
            }
        }
    }
}
