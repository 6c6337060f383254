/*
 * Draws a filled four-sided shape with rounded corners, slanting one edge by offset pixels
 * according to a position code and a direction code. The path is rebuilt from the constructor's
 * width and height on every draw, so the shape keeps that size whatever bounds are set. Paint
 * settings (color, anti-aliasing, corner rounding) are fixed in init, while setAlpha and
 * setColorFilter change the same paint later.
 */
package com.ralmefen.diagnosticsdk.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * width and height are in pixels and fix the shape's size; offset is how far the slanted edge
 * moves along its axis.
 */
class DiagonalDrawable(
    private val width: Float,
    private val height: Float,
    private val roundCorner: Float,
    private val offset: Float,
    private var mColor: Int,
    private var diagonalDirection: Int = 0,
    private var diagonalPosition: Int = 0,
    private var textAlignment: Int = 0
) : Drawable() {

    /**
     * One Path is reused and reset on each draw instead of being allocated per frame.
     */
    private var mPath: Path = Path()
    private val mPaint: Paint = Paint()

    init {
        mPaint.color = mColor
        mPaint.isAntiAlias = true
        // CornerPathEffect rounds every corner of the outline with radius roundCorner, which is
        // why the plain polygon below comes out with soft corners.
        mPaint.pathEffect = CornerPathEffect(roundCorner)
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun draw(canvas: Canvas) {
        calculatePath()
        canvas.drawPath(mPath, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        bounds.width()
        bounds.height()
    }

    // Builds the outline for the given cut position and direction; unknown combinations leave the path empty
    private fun calculatePath() {
        mPath.reset()
        when (diagonalPosition) {
            // Without a cut the shape is a parallelogram: e.g. width 200, height 100, offset 24,
            // LEFT gives corners (0,0), (176,0), (200,100), (24,100).
            NO_CUT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(width - offset, 0f)
                        mPath.lineTo(width, height)
                        mPath.lineTo(offset, height)
                    }

                    DIRECTION_RIGHT -> {
                        mPath.moveTo(offset, 0f)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(width - offset, height)
                        mPath.lineTo(0f, height)
                    }
                }
            }

            // The top edge slants: LEFT drops from the top-left corner to offset on the right
            // side, RIGHT drops from the top-right corner to offset on the left side.
            POSITION_TOP -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(width, height)
                        mPath.lineTo(width, offset)
                        mPath.lineTo(0f, 0f)
                        mPath.lineTo(0f, height)
                    }

                    DIRECTION_RIGHT -> {
                        mPath.moveTo(width, height)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(0f, offset)
                        mPath.lineTo(0f, height)
                    }
                }
            }

            // The bottom edge rises by offset: on the right side for LEFT, on the left side for
            // RIGHT.
            POSITION_BOTTOM -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(width, height - offset)
                        mPath.lineTo(0f, height)
                    }

                    DIRECTION_RIGHT -> {
                        mPath.moveTo(width, height)
                        mPath.lineTo(0f, height - offset)
                        mPath.lineTo(0f, 0f)
                        mPath.lineTo(width, 0f)
                    }
                }
            }

            // The left edge slants: LEFT runs from x = offset at the top to x = 0 at the bottom,
            // RIGHT from x = 0 at the top to x = offset at the bottom.
            POSITION_LEFT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(offset, 0f)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(width, height)
                        mPath.lineTo(0f, height)
                    }

                    DIRECTION_RIGHT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(width, height)
                        mPath.lineTo(offset, height)
                    }
                }
            }

            // The right edge slants: LEFT pulls its bottom end in to width - offset, RIGHT pulls
            // its top end in.
            POSITION_RIGHT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(width, 0f)
                        mPath.lineTo(width - offset, height)
                        mPath.lineTo(0f, height)
                    }

                    DIRECTION_RIGHT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(width - offset, 0f)
                        mPath.lineTo(width, height)
                        mPath.lineTo(0f, height)
                    }
                }
            }
        }
        // close adds the fourth side from the last point back to the start.
        mPath.close()
    }

    /**
     * Position codes run 0 to 4 and direction codes 1 to 2, so a direction of 0, the constructor
     * default, matches no branch and leaves the path empty.
     */
    companion object {
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
        const val NO_CUT = 0
        const val POSITION_BOTTOM = 1
        const val POSITION_TOP = 2
        const val POSITION_LEFT = 3
        const val POSITION_RIGHT = 4
    }
}
