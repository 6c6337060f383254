/*
 * Constant variant and build labels, plus the installed app's version name and the Android release
 * string.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.Context
import android.os.Build

/**
 * App and OS facts sent with requests and error reports.
 */
object AppUtils {
    val appVariant: String @JvmName("appVariant") get() = "b2b"
    val appBuild: String @JvmName("appBuild") get() = "release"
    val isTestBuild: Boolean = false

    fun getAppVariant(): String = appVariant

    fun getAppBuild(): String = appBuild

    fun getAppVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getOSVersionName(): String = Build.VERSION.RELEASE
}
