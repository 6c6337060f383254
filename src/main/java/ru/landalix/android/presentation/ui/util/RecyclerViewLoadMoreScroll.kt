package ru.landalix.android.presentation.ui.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks its listener for the next page once the last visible item comes within a few rows of the
 * end; it asks once per page until setLoaded is called again.
 */
class RecyclerViewLoadMoreScroll : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading: Boolean = false
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    fun setLayoutManager(layoutManager: GridLayoutManager) {
        mLayoutManager = layoutManager
        // The threshold counts whole rows of the grid.
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * True when everything is loaded, so no further page is asked for; false lets the next
     * scroll to the end ask again.
     */
    fun setLoaded(loaded: Boolean) {
        isLoading = loaded
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        mOnLoadMoreListener = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls can trigger a request.
        if (dy <= 0) return
        // Without a grid layout manager set, nothing is ever requested.
        val layoutManager = mLayoutManager as? GridLayoutManager ?: return
        totalItemCount = layoutManager.itemCount
        lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // With 40 items, 2 spans and item 30 as the last visible, 40 <= 30 + 10, so a page is
        // requested.
        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
            mOnLoadMoreListener?.onLoadMore()
            // The flag is set right after the call, so only one request goes out until
            // setLoaded(false).
            isLoading = true
        }
    }
}
