/*
 * Writes a plain-text diagnostic log for each session pair under the app's internal files
 * directory, in the sdk_log folder, with the file named sessionId--sdkSessionId. createSession
 * must run before anything can be written. It builds the path, and only when the file is new it
 * creates the folder, deletes log files untouched for over a day, and writes a header of device
 * facts. It then stores the file and turns logging on. append and logObject add timestamped lines
 * while logging is on. Low free space or a write error turns logging off until enable or
 * createSession runs again, and enumerateFiles and readLines read the stored logs back.
 */
package com.ralmefen.diagnosticsdk.utils

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY
import android.os.StatFs
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

import kotlin.text.Charsets

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

internal class SinusLogger constructor(
    private val context: Context,
) : Logger {

    private val gson = Gson()
    private val extDir = context.filesDir
    /**
     * Gate checked by append; it starts false, so nothing is written before createSession or
     * enable.
     */
    private var enabled = false
    /**
     * Current session file; it stays null until createSession sets it.
     */
    private var file: File? = null

    /**
     * Throws NullPointerException if createSession has not run yet.
     */
    override fun currentFile(): File {
        return file!!
    }

    @Suppress("HardCodedStringLiteral")
    override fun createSession(sessionId: String, sdkSessionId: String) {
        val time = DateTime()
        val file = this.openFile(sessionId, sdkSessionId)
        // An existing file means the session is resumed: its header is kept and new lines go after
        // the old ones.
        if (!file.exists()) {
            createDir()
            checkForOldFiles()
            writeInitialInfo(file, time, dateTimeFormat, sessionId)
        }
        // These are set only after the header is written, so if the header write throws, neither
        // the flag nor the file changes.
        this.enabled = true
        this.file = file
    }

    @Suppress("HardCodedStringLiteral")
    override fun enable() {
        this.enabled = true
    }

    private fun openFile(sessionId: String, sdkSessionId: String): File {
        // For example, sessionId a1 and sdkSessionId b2 give sdk_log/a1--b2 under filesDir.
        val fileName = "$sessionId$DELIMITER$sdkSessionId"
        return File(this.extDir, "$DIR/$fileName")
    }

    override fun removeLog(sessionId: String, sdkSessionId: String) {
        // delete returns false when the file is missing; the result is only logged, and the stored
        // file and flag are left unchanged.
        val result = openFile(sessionId, sdkSessionId).delete()
        Log.d("Log file deleted", result.toString())
    }

    @Suppress("HardCodedStringLiteral")
    override fun append(text: String) {
        if (!enabled) return
        // The count covers only the text, not the timestamp prefix or the newline.
        val byteCount = text.toByteArray().size
        // The space check runs only once a session file exists; with no file, the write below does
        // nothing anyway.
        if (file != null) {
            val free = getFreeSpace()
            // When space runs out, the line is dropped whole and logging stays off until enable or
            // createSession is called.
            if (free <= byteCount) {
                enabled = false
                return
            }
        }
        val time = DateTime().toString(dateTimeFormat)
        try {
            file?.appendText("$time : $text\n")
        } catch (e: Exception) {
            // Any write failure also turns logging off, so later calls stop trying.
            enabled = false
        }
    }

    private fun getFreeSpace(): Long {
        val path = context.filesDir
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong.toInt()
        val availableBlocks = stat.availableBlocksLong.toInt()
        // Free bytes equal available blocks times block size, e.g. 1000 blocks of 4096 bytes give
        // 4,096,000.
        return availableBlocks.toLong() * blockSize.toLong()
    }

    private fun checkPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return permission == PERMISSION_GRANTED
    }

    override fun enumerateFiles(): List<File> {
        // listFiles returns null when the folder is missing or unreadable, and that becomes an
        // empty list.
        val files = File(this.extDir, DIR).listFiles()
        return files?.toList() ?: ArrayList()
    }

    private fun checkForOldFiles() {
        val listFiles = File(extDir, DIR).listFiles()
        // The cutoff is 24 hours before now; any older file in the folder is deleted, whatever
        // session it belongs to.
        val removeDate = DateTime().minusDays(1)
        listFiles?.forEach {
            val fileDate = DateTime(it.lastModified())
            if (fileDate.isBefore(removeDate)) {
                it.delete()
            }
        }
    }

    override fun readLines(sessionId: String, sdkSessionId: String): Sequence<String> {
        val file = this.openFile(sessionId, sdkSessionId)
        // Throws FileNotFoundException when no log exists for this session pair; lines are then
        // read lazily as UTF-8.
        val stream = file.inputStream()
        val reader = BufferedReader(
            InputStreamReader(stream, Charsets.UTF_8)
        )
        return reader.lineSequence()
    }

    override fun logObject(any: Any) {
        // Goes through append, so the object is dropped while logging is off.
        val json = this.gson.toJson(any)
        @Suppress("HardCodedStringLiteral")
        this.append("Object: $json")
    }

    private fun createDir() {
        val dir = File(this.extDir, DIR)
        if (!dir.exists()) dir.mkdirs()
    }

    @Suppress("HardCodedStringLiteral")
    override fun disable() {
        enabled = false
    }

    @Suppress("HardCodedStringLiteral", "BlockingMethodInNonBlockingContext")
    private fun writeInitialInfo(
        file: File,
        date: DateTime,
        dateFormat: DateTimeFormatter,
        sessionId: String,
    ) {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityService =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityService.getMemoryInfo(memoryInfo)
        // Integer division to whole megabytes, e.g. 1,610,612,736 bytes give 1536.
        val freeRAM = memoryInfo.availMem / (1024 * 1024)
        val batteryLevel = (ContextCompat.getSystemService(context, BatteryManager::class.java) as BatteryManager)
            .getIntProperty(BATTERY_PROPERTY_CAPACITY)

        // The folder must already exist here; createSession calls createDir before this.
        file.createNewFile()
        file.appendText("Created: ${date.toString(dateFormat)}\n")
        file.appendText("SessionId: $sessionId\n")
        file.appendText("Build: release-b2b\n")
        file.appendText("Manufacturer: ${android.os.Build.MANUFACTURER}\n")
        file.appendText("Model: ${android.os.Build.MODEL}\n")
        file.appendText("SDK Version: ${android.os.Build.VERSION.SDK_INT}\n")
        file.appendText("Release: ${android.os.Build.VERSION.RELEASE}\n")
        file.appendText("Battery level: $batteryLevel\n")
        file.appendText("Free RAM(mb): $freeRAM\n")
    }

    companion object {
        const val DIR = "sdk_log"
        const val DELIMITER = "--"
        /**
         * Timestamps carry millisecond precision, day first.
         */
        val dateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy - HH:mm:ss.SSS")
    }


}
