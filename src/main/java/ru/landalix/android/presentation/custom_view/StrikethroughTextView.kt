/*
 * Draws its text, then strokes a red diagonal from the view's bottom-left corner to its top-right
 * corner. All three constructors apply the same single-line limit and paint, so views built in
 * code and views inflated from XML look the same.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.landalix.android.R

class StrikethroughTextView : AppCompatTextView {
    private var paint = Paint()

    constructor(context: Context) : super(context) {
        maxLines = 1
        paint.color = ContextCompat.getColor(context, R.color.red)
        paint.strokeWidth = 3F
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maxLines = 1
        paint.color = ContextCompat.getColor(context, R.color.red)
        paint.strokeWidth = 3F

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        maxLines = 1
        paint.color = ContextCompat.getColor(context, R.color.red)
        paint.strokeWidth = 3F
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so the line lies over the text. For a 200×40 view it runs from
        // (0, 40) to (200, 0).
        canvas.drawLine(0F, height.toFloat(), width.toFloat(), 0F, paint)
    }
}
