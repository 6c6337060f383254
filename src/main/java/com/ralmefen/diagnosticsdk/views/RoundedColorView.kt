/*
 * Fills the whole view with a rounded rectangle whose radius comes from a dimension resource. The
 * fill color starts as red and is replaced by setColor, which takes a color resource ID. When the
 * fill color is exactly white, a grey stroke is drawn inside the edge on every draw pass. The
 * children of the FrameLayout are drawn after onDraw, so they sit on top of the fill.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.ralmefen.diagnosticsdk.R

class RoundedColorView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The radius is in pixels, and the same value is used for both the x and the y corner radius.
     */
    private val roundRadius = context.resources.getDimensionPixelSize(R.dimen.round_radius)

    init {
        setWillNotDraw(false)
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.stroke_width)
            .toFloat()
        strokePaint.color = ContextCompat.getColor(context, R.color.grey4)

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(
            RectF(0F, 0F, width.toFloat(), height.toFloat()),
            roundRadius.toFloat(),
            roundRadius.toFloat(),
            paint
        )
        // This is an exact ARGB match, so only opaque pure white gets the outline; near-white or
        // translucent white does not.
        if (paint.color == Color.WHITE) {
            // The stroke rectangle is inset by 2 px on each side, so a 100x50 view strokes the
            // rectangle from (2,2) to (98,48).
            val factor = 2F
            canvas.drawRoundRect(
                RectF(factor, factor, width - factor, height - factor),
                roundRadius.toFloat(),
                roundRadius.toFloat(),
                strokePaint
            )
        }
    }

    /**
     * This takes a resource ID, not a color value, and resolves it through ContextCompat.getColor;
     * an ID that does not exist makes that lookup throw.
     */
    fun setColor(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
        invalidate()
    }
}
