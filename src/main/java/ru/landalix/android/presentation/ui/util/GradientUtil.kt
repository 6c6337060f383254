package ru.landalix.android.presentation.ui.util

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import ru.landalix.android.R

/**
 * The app's button gradient, shared by GradientCircleButton and GradientDrawable.
 */
object GradientUtil {

    /**
     * A left-to-right gradient over width x height through the three gradient colours; a disabled
     * button gets the grey pair instead.
     */
    fun getBasketGradient(context: Context, width: Int, height: Int, isEnabled: Boolean = true): LinearGradient {
        // The disabled gradient has two colour stops and the enabled one has three. With null
        // positions, the colours are spread evenly along the line.
        val colors = if (isEnabled) intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_1),
            ContextCompat.getColor(context, R.color.gradient_2),
            ContextCompat.getColor(context, R.color.gradient_3)
        ) else intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_disabled_1),
            ContextCompat.getColor(context, R.color.gradient_disabled_2)
        )
        // The line runs from (0,0) to (width,height), corner to corner. CLAMP holds the end
        // colours beyond either end.
        return LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors, null, Shader.TileMode.CLAMP)
    }
}
