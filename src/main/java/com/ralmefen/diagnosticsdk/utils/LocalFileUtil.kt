/*
 * Decodes Base64 text and writes the bytes as a PDF in the public Downloads folder, then returns
 * only the file name. Any file that already has that name is replaced.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.Context
import android.os.Environment
import android.util.Base64

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
fun save(context: Context, data: String): String {
    val outDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    // Two saves that get the same timestamp produce the same name, so the second save overwrites
    // the first.
    val fileName = "Report-${DateTimeUtil.getDataTime()}.pdf"
    val outFile = File(outDir, fileName)

    if (outFile.exists()) {
        outFile.delete()
    }
    val fileOutPut = FileOutputStream(outFile)
    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException before any bytes
    // are written.
    fileOutPut.write(Base64.decode(data, 0))
    fileOutPut.flush()
    fileOutPut.close()
    return fileName
}
