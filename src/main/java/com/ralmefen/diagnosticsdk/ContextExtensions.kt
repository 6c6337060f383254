/*
 * Context helpers for turning dp into whole pixels and for registering broadcast receivers on any
 * API level.
 */
package com.ralmefen.diagnosticsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Adding 0.5 before truncation rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5
 * = 28.0, so 28.
 */
fun dpToIntPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * From Android 13 the receiver is registered as not exported, so other apps can't send broadcasts
 * to it.
 */
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    else registerReceiver(receiver, filter)
