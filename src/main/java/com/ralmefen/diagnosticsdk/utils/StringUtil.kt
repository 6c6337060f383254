/*
 * Extension helpers for strings: digit extraction, SHA-256 hex hashing, JSON param lookup,
 * thousands grouping, +7 phone prefix stripping and masking, and Bearer token formatting.
 */
package com.ralmefen.diagnosticsdk.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.IllegalFormatConversionException

import kotlin.text.Charsets

import org.json.JSONObject

const val PHONE_PREFIX_WITH_PLUS = "+7"
const val PHONE_PREFIX = "7"

fun String?.fromCostToIntOrNull(): Int? {
    // Keeps digits only, so "1 299 rub" gives 1299; null, no digits, or a value beyond Int range
    // gives null.
    return this?.filter { it.isDigit() }?.toIntOrNull()
}

fun String?.convertToSHA256(): String? {
    val digest = try {
        MessageDigest.getInstance("SHA-256")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    }
    digest!!.reset()
    val hashBytes: ByteArray? = this?.toByteArray(Charsets.UTF_8)?.let { digest.digest(it) }
    return try {
        // Hex is zero-padded to twice the byte count, 64 uppercase characters for SHA-256, so
        // leading zero bytes are kept.
        hashBytes?.let { String.format("%0" + it.size * 2 + "X", BigInteger(1, it)) }
    } catch (e: IllegalFormatConversionException) {
        null
    }
}

fun parseParam(message: String, paramName: String): String? {
    // Throws JSONException when message is not JSON or has no params object; only a failed lookup
    // of paramName gives null.
    val jResult = JSONObject(message).getJSONObject("params")
    return try {
        jResult.getString(paramName)
    } catch (e: Exception) {
        null
    }
}

fun String.toCost(): String {
    // Groups characters in threes from the right: "1234567" becomes "1 234 567".
    return this
        .reversed()
        .chunked(3)
        .joinToString(" ")
        .reversed()
}

fun Int.toCost(): String {
    return this.toString().toCost()
}

fun String.removePhonePrefix(): String {
    var result = this
    if (this.startsWith(PHONE_PREFIX_WITH_PLUS)) {
        result = this.substring(2)
    } else if (this.startsWith(PHONE_PREFIX) && this.length == 11) {
        result = this.substring(1)
    }
    return result
}

fun String.toMaskedPhone(): String {
    // Expects exactly 10 characters, e.g. 9991234567 gives "+7 999 123-45-67".
    if (this.length != 10) {
        return "Failed parsing Phone"
    }
    @Suppress("HardCodedStringLiteral")
    return "+7 " +
            this.substring(0, 3) +
            " " +
            this.substring(3, 6) +
            "-" +
            this.substring(6, 8) +
            "-" +
            this.substring(8, 10)
}

fun String?.toToken(): String? {
    // Null or empty input gives null rather than a bare "Bearer ".
    return if (this.isNullOrEmpty()) {
        null
    } else {
        "Bearer $this"
    }
}
