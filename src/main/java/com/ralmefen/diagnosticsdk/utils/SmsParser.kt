/*
 * Returns the first run of codeLength consecutive digits in the message, which may be the start of
 * a longer number, or null if there is none.
 */
package com.ralmefen.diagnosticsdk.utils

import java.util.regex.Pattern

object SmsParser {

    fun parseOneTimeCode(message: String, codeLength: Int): String? {
        val pat = Pattern.compile("\\d{$codeLength}")
        val matcher = pat.matcher(message)
        return if (matcher.find()) {
            matcher.group()
        } else {
            null
        }
    }
}
