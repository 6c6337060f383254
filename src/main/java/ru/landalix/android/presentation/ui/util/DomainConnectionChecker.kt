/*
 * Tests whether a URL can be connected to, blocking the caller for up to the five-second connect
 * timeout.
 */
package ru.landalix.android.presentation.ui.util

import java.net.URL

object DomainConnectionChecker {

    private const val CONNECTION_TIMEOUT = 5_000

    fun checkConnect(stringUrl: String): Boolean {
        return try {
            val url = URL(stringUrl)
            val urlConnection = url.openConnection()

            urlConnection.connectTimeout = CONNECTION_TIMEOUT

            urlConnection.connect()

            println("Connected to $url")
            true
        } catch (exception: Exception) {
            false
        }
    }
}
