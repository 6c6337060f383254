/*
 * Draws a rounded diagonal shape behind a ConstraintLayout's children, using the default
 * DiagonalView methods: a DiagonalDrawable is rebuilt at each size change and painted in onDraw.
 * Shape settings come from XML attributes read once in init, and changeColor is the one runtime
 * setter that also rebuilds the drawable.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.landalix.android.R
import ru.landalix.android.presentation.ui.util.DiagonalDrawable
import ru.landalix.android.presentation.ui.util.dpToPx

class DiagonalLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DiagonalView {
    override var diagonalDirection: Int = 0
    override var diagonalPosition: Int = 0
    override var drawable: DiagonalDrawable? = null
    override var color: Int = Color.WHITE
    override var roundCorner: Float = context.dpToPx(12)
    override var offset: Float = context.dpToPx(24)

    init {
        // ViewGroups skip onDraw by default, so without this the diagonal would never be painted.
        setWillNotDraw(false)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.DiagonalLayout)
        // These reads replace the field initializers, so with no color attribute the color ends as
        // Color.RED, not white.
        color = arr.getInteger(0, Color.RED)
        diagonalDirection = arr.getInteger(1, 0)
        diagonalPosition = arr.getInteger(2, 0)
        roundCorner = context.dpToPx(arr.getInt(4, 12))
        offset = context.dpToPx(arr.getInt(3, 24))
        arr.recycle()
    }

    fun changeColor(color: Int) {
        this.color = color
        // The drawable keeps its own copy of the color, so rebuild it once it exists
        if (drawable != null) onDiagonalSizeChanged(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onDiagonalSizeChanged(w, h)
    }

    /**
     * The diagonal is painted before super, and children are drawn after onDraw, so they sit on
     * top of it.
     */
    override fun onDraw(canvas: Canvas) {
        onDiagonalDraw(canvas)
        super.onDraw(canvas)
    }
}
