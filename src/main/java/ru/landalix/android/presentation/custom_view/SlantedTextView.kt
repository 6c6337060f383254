/*
 * A single-line text view that draws a red diagonal stroke over its text. Each of the three
 * constructors sets up the same paint, so any change to the line's look has to be made in all
 * three.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import ru.landalix.android.R

class SlantedTextView : AppCompatTextView {

    private var paint: Paint = Paint()

    constructor(context: Context) : super(context) {
        maxLines = 1
        paint.color = ContextCompat.getColor(this.context, R.color.red)
        paint.isAntiAlias = true
        paint.strokeWidth = 3f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maxLines = 1
        paint.color = ContextCompat.getColor(this.context, R.color.red)
        paint.isAntiAlias = true
        paint.strokeWidth = 3f
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        maxLines = 1
        paint.color = ContextCompat.getColor(this.context, R.color.red)
        paint.isAntiAlias = true
        paint.strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs from bottom-left (0, height) to top-right (width, 0), and is drawn after
        // super.onDraw so it sits on top of the text.
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), 0f, paint)
    }



}
