/*
 * Sets spacing around items of a RecyclerView grid so that outer sides get the full offset and
 * inner sides get half, making two neighbouring halves add up to one full gap. The secondary
 * constructors take the offset from a dimension resource or a dp value, and EdgesIncluded can
 * remove the outer spacing.
 */
package ru.landalix.android.presentation.ui.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(
    private val mItemOffset: Int,
    private val columnsSize: Int,
    private val includeEdges: EdgesIncluded
) : RecyclerView.ItemDecoration() {
    constructor(context: Context, @DimenRes itemOffsetId: Int, columnsSize: Int, includeEdges: EdgesIncluded) :
        this(context.resources.getDimensionPixelSize(itemOffsetId), columnsSize, includeEdges)
    constructor(context: Context, itemOffsetDp: Int, columnsSize: Int = 2) :
        this(context.dpToIntPx(itemOffsetDp), columnsSize, EdgesIncluded())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Only even span indexes count as the left column, so this layout assumes two columns;
        // outside a grid the span index is taken from the position.
        val spanIndex = (params as? GridLayoutManager.LayoutParams)?.spanIndex ?: (params.viewAdapterPosition % columnsSize)
        val leftColumn = (spanIndex % 2 == 0)
        // Positions below columnsSize form the first row; with 2 columns, that is positions 0 and
        // 1.
        val firstRow = params.viewAdapterPosition < columnsSize
        // With 5 items and 2 columns, only position 4 passes (4 > 3) and position 3 gets half.
        // Without an adapter, every item counts as the last row.
        val lastRow = parent.adapter?.let { params.viewAdapterPosition > it.itemCount - columnsSize } ?: true

        // With an offset of 16 px, a left item gets 16 left and 8 right and a right item gets 8
        // left and 16 right, so 16 px separates them.
        val left = if (leftColumn) mItemOffset else mItemOffset / 2
        val top = if (firstRow) mItemOffset else mItemOffset / 2
        val right = if (leftColumn) mItemOffset / 2 else mItemOffset
        val bottom = if (lastRow) mItemOffset else mItemOffset / 2

        // Left and right flags zero only the outer side of each column, while top and bottom flags
        // zero that side on every item.
        outRect.set(
            (if (includeEdges.leftEdge || !leftColumn) left else 0),
            if (includeEdges.topEdge) top else 0,
            (if (includeEdges.rightEdge || leftColumn) right else 0),
            if (includeEdges.bottomEdge) bottom else 0
        )
    }

    data class EdgesIncluded(val leftEdge: Boolean = true, val topEdge: Boolean = true, val rightEdge: Boolean = true, val bottomEdge: Boolean = true)
}
