package ru.landalix.common.util

object DomainUtils {
    private val DEFAULT_DOMAINS = listOf(
        DomainConstants.LANDALIX_DOMAIN,
        DomainConstants.WR_VSN_DOMAIN,
        DomainConstants.BEST2PAY_DOMAIN,
        DomainConstants.YANDEX_DOMAIN
    )

    // Case-insensitive substring match against the given short links first, then the default domains.
    fun isInternalHost(host: String?, vararg shortLinks: String?): Boolean {
        // Null, empty or whitespace-only hosts are never treated as internal.
        if (host.isNullOrBlank()) return false
        val h = host.lowercase()
        // Blank short links are skipped because an empty string would match every host.
        shortLinks.forEach { s ->
            if (!s.isNullOrBlank() && h.contains(s.lowercase())) return true
        }
        return DEFAULT_DOMAINS.any { h.contains(it.lowercase()) }
    }
}
