package com.ralmefen.diagnosticsdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Current date and time as text for report file names and error messages.
 */
object DateTimeUtil {
    /**
     * Only dots, dashes and an underscore appear, so the text is usable in file names.
     */
    fun getDataTime(): String = SimpleDateFormat("dd.MM.yyyy_HH-mm-ss", Locale.getDefault()).format(Date())
}
