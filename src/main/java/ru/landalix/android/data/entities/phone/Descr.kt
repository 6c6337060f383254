/*
 * Holds two optional IMEI strings and exposes each through a non-null getter that turns null or
 * blank input into an empty string.
 */
package ru.landalix.android.data.entities.phone

data class Descr(
    val imei: String? = null,
    val imei2: String? = null,
) {
    val imeiOrEmpty: String
        get() {
            return if (imei != null) {
                // Blank also covers whitespace-only text, so a value of "  " yields an empty
                // string.
                if (imei.isBlank()) {
                    ""
                } else {
                    imei
                }
            } else {
                ""
            }
        }
    /**
     * Same rule as imeiOrEmpty, applied to imei2.
     */
    val imei2OrEmpty: String
        get() {
            return if (imei2 != null) {
                if (imei2.isBlank()) {
                    ""
                } else {
                    imei2
                }
            } else {
                ""
            }
        }
}
