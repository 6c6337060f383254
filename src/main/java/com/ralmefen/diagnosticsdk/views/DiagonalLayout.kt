/*
 * A ConstraintLayout that paints a DiagonalDrawable behind its children. Color, cut position,
 * direction, corner radius and offset come from XML attributes, and each size change rebuilds the
 * drawable at the new size through the IParallelogramView defaults.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.dpToPx

class DiagonalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IParallelogramView {

    override var drawable: DiagonalDrawable? = null
    @ColorInt
    override var color: Int = Color.WHITE
    /**
     * Changing this or the other shape properties after layout has no visible effect until the
     * next size change rebuilds the drawable; only changeColor rebuilds at once.
     */
    override var diagonalDirection: Int = DiagonalDrawable.NO_CUT
    override var diagonalPosition: Int = DiagonalDrawable.NO_CUT
    override var roundCorner: Float
    override var offset: Float

    init {
        // The properties have no initializers, so they are set here before the attribute values
        // below replace them.
        roundCorner = context.dpToPx(12)
        offset = context.dpToPx(24)
        // ViewGroups skip onDraw by default; without this the diagonal shape would never be
        // painted.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DiagonalLayout)
        // With no bg_color attribute the color becomes red, not the white initial value.
        color = a.getInteger(R.styleable.DiagonalLayout_bg_color, Color.RED)
        // A missing diagonal_direction gives 0, which draws nothing, so layouts must set it.
        diagonalDirection = a.getInteger(R.styleable.DiagonalLayout_diagonal_direction, 0)
        diagonalPosition = a.getInteger(R.styleable.DiagonalLayout_diagonal_position, 0)
        // round_corner and offset are read as plain integers and passed through dpToPx, like the
        // 12 and 24 defaults above.
        roundCorner = context.dpToPx(a.getInt(R.styleable.DiagonalLayout_round_corner, 12))
        offset = context.dpToPx(a.getInt(R.styleable.DiagonalLayout_offset, 24))
        a.recycle()
    }

    /**
     * The color field changes and an existing drawable is rebuilt at the current size so it uses
     * the new color.
     */
    fun changeColor(@ColorInt color: Int) {
        this.color = color
        if (drawable != null) onDiagonalSizeChanged(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onDiagonalSizeChanged(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is painted first so that whatever super.onDraw draws goes on top of it.
        onDiagonalDraw(canvas)
        super.onDraw(canvas)
    }
}
