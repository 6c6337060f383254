/*
 * Shared by diagonal-background views: implementers hold the shape settings, and the default
 * methods build and draw a DiagonalDrawable from them.
 */
package ru.landalix.android.presentation.custom_view

import android.graphics.Canvas
import ru.landalix.android.presentation.ui.util.DiagonalDrawable

interface DiagonalView {
    var diagonalDirection: Int
    var diagonalPosition: Int
    var color: Int
    var offset: Float
    var roundCorner: Float
    var drawable: DiagonalDrawable?

    fun onDiagonalDraw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    fun onDiagonalSizeChanged(w: Int, h: Int) {
        // This captures the current settings, so later property changes show only after another
        // call.
        drawable = DiagonalDrawable(w.toFloat(), h.toFloat(), roundCorner, offset, color, diagonalDirection, diagonalPosition)
    }

}
