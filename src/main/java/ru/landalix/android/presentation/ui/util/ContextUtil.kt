/*
 * Converts dp to pixels by screen density. Adding 0.5 makes the Int version round to nearest, e.g.
 * 10 dp at density 2.625 gives 26.75, which becomes 26.
 */
package ru.landalix.android.presentation.ui.util

import android.content.Context

fun Context.dpToIntPx(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

fun Context.dpToPx(dp: Int): Float {
    val scale = this.resources.displayMetrics.density
    return dp * scale + 0.5f
}
