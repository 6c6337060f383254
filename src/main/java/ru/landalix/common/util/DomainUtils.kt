package ru.landalix.common.util

object DomainUtils {
    private val DEFAULT_DOMAINS = listOf(
        DomainConstants.LANDALIX_DOMAIN,
        DomainConstants.WR_VSN_DOMAIN,
        DomainConstants.BEST2PAY_DOMAIN,
        DomainConstants.YANDEX_DOMAIN
    )

    // Case-insensitive match of the host (exact or as a subdomain; a bare label under any TLD) against the given short links first, then the default domains.
    fun isInternalHost(host: String?, vararg shortLinks: String?): Boolean {
        if (host.isNullOrBlank()) return false
        val h = host.lowercase()
        shortLinks.forEach { s ->
            if (!s.isNullOrBlank() && matchesDomain(h, s)) return true
        }
        return DEFAULT_DOMAINS.any { matchesDomain(h, it) }
    }

    private fun matchesDomain(h: String, domain: String): Boolean {
        val d = domain.lowercase()
        // The leading dot keeps "notyandex.ru" from matching "yandex.ru", so only whole labels
        // count.
        if (h == d || h.endsWith(".$d")) return true
        // A bare label such as "yandex" stands for that name under any TLD: yandex.ru, pay.yandex.com.
        val labels = h.split('.')
        // Only the label just before the TLD is compared, so "yandex.evil.com" does not match
        // "yandex".
        return '.' !in d && labels.size >= 2 && labels[labels.size - 2] == d
    }
}
