/*
 * Runs a touch-screen coverage check: each layout splits the view into a 9-wide by 18-high grid,
 * with one square target in each cell. All targets start as white circles on a blue fill. When a
 * finger goes down or moves inside a target, it is marked and repainted in the background blue.
 * Touches are handled only while active is true, and restoreTouchedCount sets that flag along with
 * the listener. When the 162nd target is marked, onAllTouched fires. Any layout pass rebuilds the
 * grid and clears the progress.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.ralmefen.diagnosticsdk.R

import kotlin.math.min

class TouchCheckView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {


    var onAction: OnAction? = null
    /**
     * While this is false, onTouchEvent passes every event to the superclass, and no target is
     * marked.
     */
    var active: Boolean = false

    fun interface OnAction {
        fun onAllTouched()
    }


    private val bluePaint: Paint
    private val whitePaint: Paint
    /**
     * This counts the marked targets; it reaches ROWS*COLS = 162 when all of them are marked.
     */
    private var touchedCount = 0

    init {
        setWillNotDraw(false)
        bluePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorTextNumberButton)
            style = Paint.Style.FILL
        }
        whitePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorBackgroundButtonWhite)
            style = Paint.Style.FILL
        }
    }

    private class RectTouched(var rect: RectF) {
        var touched: Boolean = false
    }

    companion object {
        private const val COLS = 18
        private const val ROWS = 9
    }

    /**
     * Every entry is null until fillRectMatrix runs from onLayout; onDraw and checkInclusion
     * dereference every entry with !! and so depend on a layout having happened first.
     */
    private val rectMatrix: Array<Array<RectTouched?>> = Array(ROWS) { (arrayOfNulls(COLS)) }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new matrix of unmarked targets is built here, so the count must return to zero to
        // match it.
        touchedCount = 0
        fillRectMatrix()
    }


    /**
     * Only the superclass state is saved, under a bundle key; touched cells and touchedCount are
     * not saved.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf("state_of_touchScreen" to super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(if (state is Bundle) state.getParcelable("state_of_touchScreen") else state)
    }

    private fun fillRectMatrix() {
        // The first index runs across the width in 9 steps, and the second runs down the height in
        // 18 steps. For a 900x900 view, stepX is 100, stepY is 50 and sides is 50, so cell (0,0)
        // becomes the square from (25,0) to (75,50), centred in its cell.
        val stepX = width / ROWS.toFloat()
        val stepY = height / COLS.toFloat()
        val sides = min(stepX, stepY)
        for (i in 0 until ROWS) {
            for (j in 0 until COLS) {

                val rect = RectF(
                    i * stepX + (stepX - sides) / 2,
                    j * stepY + (stepY - sides) / 2,
                    i * stepX + (stepX - sides) / 2 + sides,
                    j * stepY + (stepY - sides) / 2 + sides
                )
                rectMatrix[i][j] = RectTouched(rect)
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Touched circles use this same blue, so they blend into the background and only the
        // untouched white circles stay visible.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bluePaint)
        for (i in 0 until ROWS) {
            for (j in 0 until COLS) {
                rectMatrix[i][j]!!.let { rectTouched ->
                    if (rectTouched.touched)
                        canvas.drawOval(rectTouched.rect, bluePaint)
                    else
                        canvas.drawOval(rectTouched.rect, whitePaint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!active)
            return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        // Only finger input is handled, checked for the pointer at actionIndex; stylus or mouse
        // input goes to super. The coordinates come from the event's first pointer.
        val isTouch = event.getToolType(event.actionIndex) == MotionEvent.TOOL_TYPE_FINGER
        if (isTouch) {
            // The raw action is compared, so events from a second pointer, which carry index bits,
            // match neither branch and fall through.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> return checkInclusion(x, y)
                MotionEvent.ACTION_MOVE -> return checkInclusion(x, y)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * checks inclusion into "one of rects" from rectMatrix
     */
    private fun checkInclusion(x: Float, y: Float): Boolean {
        // All 162 cells are scanned on every event, and any target that contains the point and is
        // not yet marked gets marked.
        for (i in 0 until ROWS) {
            for (j in 0 until COLS) {
                rectMatrix[i][j]!!.let { touchArea ->
                    if (!touchArea.touched && touchArea.rect.contains(x, y)) {
                        touchArea.touched = true
                        touchedCount += 1
                        invalidate()
                        // A marked target is never counted again, so the callback fires once per
                        // layout, when the count reaches exactly 162.
                        if (touchedCount == 162) onAction?.onAllTouched()
                    }
                }
            }
        }
        // The event is always consumed, so the view keeps receiving the move events of the same
        // gesture.
        return true
    }

    /**
     * Only active and onAction are set here; touchedCount and the marked cells are left unchanged.
     */
    fun restoreTouchedCount(function: OnAction) {
        active = true
        onAction = function
    }

}
