/*
 * Draws a ring of evenly spaced tick lines with a white disc that moves inside it according to
 * roll and pitch. A caller passes the tick count, the angles and the set of ticks to color green
 * through update, which stores them and asks for a redraw. onDraw then paints the ticks first and
 * the disc last, both sized from the view's current width.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * -90 degrees points up on the Canvas, whose y axis grows downward, so tick 0 and a zero roll both
 * start at the top.
 */
private const val START_ANGLE = -90f
private const val INNER_CIRCLE_RADIUS_RATIO = 0.35f

class GyroProgressCircleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr){

    private var roll: Float = 0f
    private var pitch: Float = 0f
    private var linesCount: Int = 0
    private val centerX get() = width / 2f
    private val centerY get() = height / 2f
    private val bigCircleBackground = Color.parseColor("#66FFFFFF")
    private val colorSuccess = Color.parseColor("#00F7B6")
    private var successIndexes = setOf<Int>()
    private val paintSmallCircle = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val paintLine by lazy {
        Paint().apply {
            color = bigCircleBackground
            style = Paint.Style.FILL
            strokeWidth = 1.dp
        }
    }

    private val paintSuccessLine by lazy {
        Paint().apply {
            color = colorSuccess
            style = Paint.Style.FILL
            strokeWidth = 1.dp
        }
    }

    private val smallCircleRadius by lazy { 35.dp }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawProgressCircle(canvas)
        // pitch scales how far the disc moves from the center: at 1 its edge just touches the
        // ring's inner radius. For example, a width of 400px at density 2 with pitch 0.5 gives
        // (140 - 70) * 0.5 = 35px.
        val deltaX = (width * INNER_CIRCLE_RADIUS_RATIO - smallCircleRadius) * pitch

        // Rotating before translating makes the shift run along the rotated x axis, so the disc
        // moves in the roll direction.
        canvas.rotate(roll + START_ANGLE, centerX, centerY)
        canvas.translate(deltaX, 0f)
        canvas.drawCircle(centerX, centerY, smallCircleRadius, paintSmallCircle)
    }

    private fun drawProgressCircle(canvas: Canvas) {
        val outerRadius = width / 2f
        val innerRadius = width * INNER_CIRCLE_RADIUS_RATIO

        // With linesCount 0 nothing is drawn, so the division below never runs by zero. With 4 the
        // angles are -90, 0, 90 and 180.
        repeat(linesCount) { i ->
            val angle = Math.toRadians((START_ANGLE + i * 360f / linesCount).toDouble()).toFloat()
            val paint = if (successIndexes.contains(i)) {
                paintSuccessLine
            } else {
                paintLine
            }
            canvas.drawLine(
                centerX + cos(angle) * outerRadius,
                centerY + sin(angle) * outerRadius,
                centerX + cos(angle) * innerRadius,
                centerY + sin(angle) * innerRadius,
                paint
            )
        }
    }

    /**
     * May be called from any thread, since the redraw is posted for the next animation frame.
     */
    fun update(linesCount: Int, pitch: Float, roll: Float, successIndexes: Set<Int>) {
        this.linesCount = linesCount
        this.roll = roll
        this.pitch = pitch
        this.successIndexes = successIndexes
        postInvalidateOnAnimation()
    }

    private val Int.dp: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            resources.displayMetrics
        )
}
