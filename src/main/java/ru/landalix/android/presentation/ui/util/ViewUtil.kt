package ru.landalix.android.presentation.ui.util

import android.view.View

/**
 * Ignores clicks that come within the interval of the last accepted one.
 */
fun View.setDebouncedClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    // Each listener keeps its own timestamp, and starting at 0 lets the first click through.
    var lastClickTime = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            onClick(v)
        }
    }
}
