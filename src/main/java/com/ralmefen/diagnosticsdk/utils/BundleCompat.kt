/*
 * Reads a typed Parcelable from a Bundle, using the class-checked getter from Android 13
 * (TIRAMISU) onward.
 */
package com.ralmefen.diagnosticsdk.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz) else @Suppress("DEPRECATION") getParcelable(key)
