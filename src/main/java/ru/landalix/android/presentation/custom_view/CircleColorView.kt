/*
 * Draws a round colour swatch: a filled oval in the foreground colour, or a sweep gradient when
 * that colour is null, inside a white ring. When the swatch is selected, an outer ring in the
 * background colour is added. The setters only store values. redraw copies fgColor and bgColor
 * into the paints on the view's message queue and then invalidates, so changes appear after redraw
 * is called.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ru.landalix.android.R
import ru.landalix.android.presentation.ui.enums.FilterColor
import ru.landalix.android.presentation.ui.util.dpToPx

class CircleColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var fgColor: Int? = ContextCompat.getColor(context, R.color.green_l)
    private var strokeColor = ContextCompat.getColor(context, R.color.white)
    private var bgColor = ContextCompat.getColor(context, R.color.purplish_blue)
    private var _strokeWidth = context.dpToPx(2)
    private var isColorSelected = false
    private var intervalWidth = context.dpToPx(2)

    private lateinit var fgPaint: Paint
    private lateinit var bgPaint: Paint
    private lateinit var stroke: Paint

    init {
        fgPaint = Paint()
        bgPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = _strokeWidth
        }

        stroke = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = intervalWidth
            color = strokeColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            // The selection oval is inset by _strokeWidth so its stroke stays inside the view, and
            // the inner ovals are inset by both widths. Example: with both widths at 6 px, a 90 px
            // view gets the selection oval from 6 to 84 and the inner ovals from 12 to 78.
            if (isColorSelected) {
                drawOval(
                    _strokeWidth,
                    _strokeWidth,
                    width.toFloat() - _strokeWidth,
                    height.toFloat() - _strokeWidth,
                    bgPaint
                )
            }
            drawOval(
                _strokeWidth + intervalWidth,
                _strokeWidth + intervalWidth,
                width.toFloat() - (_strokeWidth + intervalWidth),
                height.toFloat() - (_strokeWidth + intervalWidth),
                stroke
            )
            // This oval has the same bounds as the white ring and is drawn after it. The fill
            // therefore covers the ring's inner half, and only the outer half shows.
            drawOval(
                _strokeWidth + intervalWidth,
                _strokeWidth + intervalWidth,
                width.toFloat() - (_strokeWidth + intervalWidth),
                height.toFloat() - (_strokeWidth + intervalWidth),
                fgPaint
            )
        }
        super.onDraw(canvas)
    }

    fun setFgColor(color: String?) {
        fgColor = try {
            // Any failure in the lookup or the parse leaves fgColor null, and redraw turns that
            // into the gradient fill.
            Color.parseColor(FilterColor.data[color])
        } catch (e: Exception) {
            null
        }
    }

    fun setBgColor(color: Int) {
        bgColor = try {
            // getColor throws for an unknown resource id, so black is used instead.
            ContextCompat.getColor(context, color)
        } catch (e: Exception) {
            ContextCompat.getColor(context, R.color.black)
        }
    }

    fun setBgColor(color: String) {
        bgColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            ContextCompat.getColor(context, R.color.black)
        }
    }

    fun setColorSelected(_isSelected: Boolean) {
        isColorSelected = _isSelected
    }

    fun redraw() {
        // The work runs later on the view's message queue. The gradient centre comes from
        // measuredWidth and measuredHeight at that moment.
        post {
            if (fgColor != null) {
                fgPaint.shader = null
                fgPaint.color = fgColor!!
            } else {

                val firstGradientColor = ContextCompat.getColor(context, R.color.gradient_1)
                val secondGradientColor = ContextCompat.getColor(context, R.color.gradient_2)
                val thirdGradientColor = ContextCompat.getColor(context, R.color.gradient_3)
                val fourthGradientColor = secondGradientColor
                val fifthGradientColor = firstGradientColor

                // The stops run first, second, third, second, first, so the sweep ends on its
                // starting colour and shows no seam. A null positions array spaces them evenly.
                val colorsSweeping = intArrayOf(
                    firstGradientColor,
                    secondGradientColor,
                    thirdGradientColor,
                    fourthGradientColor,
                    fifthGradientColor
                )
                val sweepGradient = SweepGradient(
                    (measuredWidth) / 2f,
                    (measuredHeight) / 2f,
                    colorsSweeping,
                    null
                )
                // A shader overrides paint colour when set, so a later solid fgColor clears it.
                fgPaint.shader = sweepGradient

            }
            bgPaint.color = bgColor
            invalidate()
        }
    }

}
