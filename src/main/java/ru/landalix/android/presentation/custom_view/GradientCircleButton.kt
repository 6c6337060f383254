/*
 * An image button paints a gradient-filled oval that fills the view's bounds under its image.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.landalix.android.presentation.ui.util.GradientUtil

class GradientCircleButton : AppCompatImageView {

    private val paint: Paint = Paint()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        // The shader is rebuilt on each draw from the current size and enabled state, so toggling
        // isEnabled changes the gradient on the next redraw.
        paint.shader = GradientUtil.getBasketGradient(context, width, height, isEnabled)
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
