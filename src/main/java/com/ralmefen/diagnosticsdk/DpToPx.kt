package com.ralmefen.diagnosticsdk

import android.content.Context

/** Converts whole dp to pixels, rounded to the nearest pixel; called as context.dpToPx(n) and as dpToPx(context, n). */
fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density + 0.5f

/**
 * On the JVM this has the same signature as the extension above, dpToPx(Context, int). The JvmName
 * keeps the two from clashing.
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp)
