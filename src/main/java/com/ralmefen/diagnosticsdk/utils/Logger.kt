/*
 * Defines a session logger backed by files. A log is keyed by sessionId together with
 * sdkSessionId, and text is appended to a current file. Logging can be switched on and off, and a
 * session's lines are read back as a Sequence.
 */
package com.ralmefen.diagnosticsdk.utils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.sequences.Sequence

interface Logger {
    fun enable()
    fun disable()
    @Throws(IOException::class)
    fun createSession(sessionId: String, sdkSessionId: String)
    fun removeLog(sessionId: String, sdkSessionId: String)
    fun append(text: String)
    fun currentFile(): File
    fun enumerateFiles(): List<File>
    @Throws(FileNotFoundException::class)
    fun readLines(sessionId: String, sdkSessionId: String): Sequence<String>
    fun logObject(any: Any)
}
