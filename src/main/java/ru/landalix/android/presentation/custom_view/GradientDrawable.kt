/*
 * Paints a rounded rectangle filled with a gradient that GradientUtil builds for the current size
 * and enabled state. onBoundsChange stores the width and height, may reset the corner radius and
 * rebuilds the gradient, and draw reuses those values, so bounds must be set before the first
 * draw. Alpha and colour filter go onto the shared paint.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import ru.landalix.android.presentation.ui.util.GradientUtil

@Suppress("MemberVisibilityCanBePrivate")
class GradientDrawable(val context: Context, private var round: Float, val isRounded: Boolean = false, val isEnabled: Boolean = true) : Drawable() {
    private lateinit var gradient: LinearGradient
    private val mPaint = Paint().apply { isAntiAlias = true }

    private var width: Int = -1
    private var height: Int = -1

    override fun draw(canvas: Canvas) {
        mPaint.shader = gradient
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), round, round, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        width = bounds.width()
        height = bounds.height()
        // Half the width, using integer division, e.g. a width of 201 gives a radius of 100f.
        if(isRounded) round = (width / 2).toFloat()
        gradient = GradientUtil.getBasketGradient(context, width, height, isEnabled)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
