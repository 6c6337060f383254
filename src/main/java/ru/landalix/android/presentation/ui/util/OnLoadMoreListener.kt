package ru.landalix.android.presentation.ui.util

/**
 * Called by RecyclerViewLoadMoreScroll when the list has been scrolled near its end.
 */
interface OnLoadMoreListener {
    /**
     * This runs on the main thread during a scroll. Keep the work short or move it elsewhere.
     */
    fun onLoadMore()
}
