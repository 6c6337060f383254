/*
 * Shared state and default behavior for views that draw a DiagonalDrawable: onDiagonalSizeChanged
 * replaces the drawable using the current properties at the given size, and onDiagonalDraw paints
 * it.
 */
package com.ralmefen.diagnosticsdk.views

import android.graphics.Canvas

interface IParallelogramView {
    var color: Int
    var diagonalDirection: Int
    var diagonalPosition: Int
    var offset: Float
    var roundCorner: Float
    var drawable: DiagonalDrawable?

    fun onDiagonalSizeChanged(w: Int, h: Int) {
        drawable = DiagonalDrawable(
            w.toFloat(),
            h.toFloat(),
            roundCorner,
            offset,
            color,
            diagonalDirection,
            diagonalPosition
        )
    }

    /**
     * Draws nothing until a size change has created the drawable.
     */
    fun onDiagonalDraw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

}
