/*
 * Shows text over a shape that is drawn through the IParallelogramView members
 * onDiagonalSizeChanged and onDiagonalDraw. The constructor reads color, diagonal direction,
 * diagonal position, corner radius and offset from the DiagonalTextView styled attributes. Each
 * size change, and each color change once drawable is set, feeds width and height to
 * onDiagonalSizeChanged. Each draw calls onDiagonalDraw before the normal text drawing, so the
 * text lands on top.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ralmefen.diagnosticsdk.dpToPx
import com.ralmefen.diagnosticsdk.R

class ParallelogramTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), IParallelogramView {
    override var color: Int = -1
    override var diagonalPosition: Int = 0
    override var diagonalDirection: Int = 0
    override var roundCorner: Float
    override var offset: Float
    override var drawable: DiagonalDrawable? = null
    lateinit var paint: Paint

    init {
        // The properties have no initializers, so they must be assigned here first; the values
        // read from the styled attributes below replace them.
        roundCorner = dpToPx(context, 12)
        offset = dpToPx(context, 24)
        setWillNotDraw(false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DiagonalTextView)
        color = ta.getInteger(R.styleable.DiagonalTextView_bg_color, 0)
        diagonalDirection =
            ta.getInteger(R.styleable.DiagonalTextView_diagonal_direction, 0)
        diagonalPosition =
            ta.getInteger(R.styleable.DiagonalTextView_diagonal_position, 0)
        // The attribute is read as a whole number of dp and converted with dpToPx, so 12 becomes
        // dpToPx(context, 12) pixels.
        roundCorner =
            dpToPx(context, ta.getInt(R.styleable.DiagonalTextView_round_corner, 12))
        offset = dpToPx(context, ta.getInt(R.styleable.DiagonalTextView_offset, 24))
        // Recycling comes after every read, because the typed array cannot be used once it is
        // recycled.
        ta.recycle()
    }

    fun changeColor(_color: Int) {
        color = _color
        // The diagonal state is rebuilt only when drawable is non-null; otherwise only the value
        // is stored and used at the next size change.
        if (drawable != null) onDiagonalSizeChanged(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onDiagonalSizeChanged(w, h);
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is drawn before super.onDraw so the text paints over it.
        onDiagonalDraw(canvas);
        super.onDraw(canvas)
    }
}
