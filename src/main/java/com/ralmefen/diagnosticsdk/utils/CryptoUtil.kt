package com.ralmefen.diagnosticsdk.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Request signatures: HMAC-SHA512 of the message keyed by key, as lowercase hex.
 */
object CryptoUtil {
    fun hmacSHA512(message: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA512"))
        // Each byte becomes two hex digits, negative bytes included, so the result is always 128
        // characters long.
        return mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
