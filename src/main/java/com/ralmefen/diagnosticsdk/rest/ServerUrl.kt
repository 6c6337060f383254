package com.ralmefen.diagnosticsdk.rest

import java.net.URI

/**
 * The one setting that points the fixed service hosts of the app and the SDK at another server:
 * the Java system property SERVER_URL, else the environment variable SERVER_URL (e.g.
 * http://127.0.0.1:8080). Unset, every URL stays as written.
 */
object ServerUrl {

    private fun setting(): String? =
        (System.getProperty("SERVER_URL") ?: System.getenv("SERVER_URL"))?.takeIf { it.isNotBlank() }

    /** Replaces scheme, host and port of [url] with the setting's, keeping path and query; a ws/wss URL keeps a websocket scheme. */
    fun of(url: String): String {
        val server = URI(setting() ?: return url)
        val fixed = URI(url)
        val scheme = if (fixed.scheme == "ws" || fixed.scheme == "wss") server.scheme.replace("http", "ws") else server.scheme
        // A port of -1 means the setting has none, so the scheme's default port applies.
        val port = if (server.port == -1) "" else ":${server.port}"
        return "$scheme://${server.host}$port${fixed.rawPath ?: ""}${fixed.rawQuery?.let { "?$it" } ?: ""}"
    }
}
