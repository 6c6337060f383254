/*
 * Activity helpers that set the status bar colour and switch its icons between dark and light,
 * plus a luminance test callers can use to choose the icon mode.
 */
package ru.landalix.android.presentation.ui.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

fun Activity.setStatusBarColor(@ColorRes color: Int, isDark: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, color)
    setStatusBarDarkIcons(isDark)
}

fun isColorDark(@ColorInt color: Int): Boolean {
    // Luminance runs from 0 to 1, so colours below the midpoint count as dark.
    return ColorUtils.calculateLuminance(color) < 0.5
}

fun Activity.setStatusBarDarkIcons(dark: Boolean) {
    // On API 30 and later, the mask limits the change to the light-status-bar bit. Older versions
    // set or clear the same flag and keep the other visibility flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            if (dark) APPEARANCE_LIGHT_STATUS_BARS else 0,
            APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (if (dark) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        })
    }
}
