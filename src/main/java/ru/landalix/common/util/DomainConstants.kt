/*
 * Domain names that DomainUtils treats as internal by default, matched case-insensitively.
 */
package ru.landalix.common.util

object DomainConstants {
    const val LANDALIX_DOMAIN = "landalix.ru"
    const val WR_VSN_DOMAIN = "wr.vsn"
    const val BEST2PAY_DOMAIN = "best2pay.net"
    const val YANDEX_DOMAIN = "yandex"
}
