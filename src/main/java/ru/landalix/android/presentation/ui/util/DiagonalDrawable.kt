/*
 * Fills a four-sided, single-color shape with one slanted edge, for use as a view background. The
 * two trailing constructor ints pick which side is cut (position) and which way the slant runs
 * (direction). calculatePath rebuilds the path from them on every draw, and the paint fills it
 * with rounded corners. Coordinates run from 0,0 to the width and height passed in, with offset as
 * the depth of the slant.
 */
package ru.landalix.android.presentation.ui.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class DiagonalDrawable(
    private val width: Float,
    private val height: Float,
    private val roundCorner: Float,
    private val offset: Float,
    private var mColor: Int,
    private var diagonalDirection: Int = NO_CUT,
    private var diagonalPosition: Int = NO_CUT,
) : Drawable() {


    companion object {
        const val POSITION_BOTTOM = 1
        const val POSITION_TOP = 2
        const val POSITION_LEFT = 3
        const val POSITION_RIGHT = 4

        const val NO_CUT = 0
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
    }


    private var mPath = Path()
    private val mPaint: Paint = Paint().apply {
        color = mColor
        isAntiAlias = true
        // Rounds every corner of the filled path with the given radius; the paint style stays at
        // the fill default.
        pathEffect = CornerPathEffect(roundCorner)
        strokeCap = Paint.Cap.ROUND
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

    override fun getOpacity(): Int {
        // Translucent because the shape leaves the cut-off region unpainted.
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
    }

    fun calculatePath() {
        // Reset first so shapes never stack; any position or direction outside the constants
        // leaves the path empty and nothing is drawn, as with the default NO_CUT for both.
        mPath.reset()
        val w = width
        val h = height
        val o = offset
        when (diagonalPosition) {
            // Example with w=100, h=50, o=20 and DIRECTION_LEFT: points (100,50), (100,20), (0,0),
            // (0,50), so the top edge drops from the left corner to 20 px down at the right.
            POSITION_TOP -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(w, h)
                        mPath.lineTo(w, o)
                        mPath.lineTo(0f, 0f)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                    DIRECTION_RIGHT -> {
                        mPath.moveTo(w, h)
                        mPath.lineTo(w, 0f)
                        mPath.lineTo(0f, o)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                }
            }

            POSITION_BOTTOM -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(w, 0f)
                        // The right edge is shortened by o, so the bottom edge rises from the left
                        // corner to h - o at the right.
                        mPath.lineTo(w, h - o)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                    DIRECTION_RIGHT -> {
                        mPath.moveTo(w, h)
                        mPath.lineTo(0f, h - o)
                        mPath.lineTo(0f, 0f)
                        mPath.lineTo(w, 0f)
                        mPath.close()
                    }
                }
            }

            POSITION_RIGHT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(w, 0f)
                        // The bottom-right corner moves in by o, slanting the right edge inward
                        // toward the bottom.
                        mPath.lineTo(w - o, h)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                    DIRECTION_RIGHT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(w - o, 0f)
                        mPath.lineTo(w, h)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                }
            }

            POSITION_LEFT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        // The top-left corner starts o to the right, so the left edge slants from
                        // (o,0) to (0,h).
                        mPath.moveTo(o, 0f)
                        mPath.lineTo(w, 0f)
                        mPath.lineTo(w, h)
                        mPath.lineTo(0f, h)
                        mPath.close()
                    }
                    DIRECTION_RIGHT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(w, 0f)
                        mPath.lineTo(w, h)
                        mPath.lineTo(o, h)
                        mPath.close()
                    }
                }

            }

            // With no cut side the result is a parallelogram: for w=100, h=50, o=20,
            // DIRECTION_LEFT gives (0,0), (80,0), (100,50), (20,50), leaning right, while
            // DIRECTION_RIGHT mirrors it.
            NO_CUT -> {
                when (diagonalDirection) {
                    DIRECTION_LEFT -> {
                        mPath.moveTo(0f, 0f)
                        mPath.lineTo(w - o, 0f)
                        mPath.lineTo(w, h)
                        mPath.lineTo(o, h)
                    }
                    DIRECTION_RIGHT -> {
                        mPath.moveTo(o, 0f)
                        mPath.lineTo(w, 0f)
                        mPath.lineTo(w - o, h)
                        mPath.lineTo(0f, h)
                    }
                }
            }
        }

        // Closes the NO_CUT shapes, whose branches leave the path open; for the other shapes it
        // follows their own close.
        mPath.close()
    }
}
