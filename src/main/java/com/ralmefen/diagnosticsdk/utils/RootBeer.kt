package com.ralmefen.diagnosticsdk.utils

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Root detection: a test-keys build or an su binary in one of the usual places.
 */
class RootBeer(context: Context) {

    /**
     * Build.TAGS can be null, hence the comparison with true. Any single hit counts as rooted.
     */
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it, "su").exists() }

    private companion object {
        /**
         * Each path ends in a slash and is joined with su, so /system/xbin/ gives /system/xbin/su.
         */
        val SU_PATHS = listOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/sd/xbin/", "/system/xbin/", "/cache/", "/data/"
        )
    }
}
