package ru.landalix.android.presentation.ui.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FlexboxLayoutManager that tells a callback when a layout pass has finished, so the caller can
 * read the finished flexLines.
 */
class MyFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    interface OnLayoutCompleteCallback {
        fun onLayoutComplete()
    }

    private var mCallback: OnLayoutCompleteCallback? = null

    /**
     * Only one callback is held: a new one replaces the old, and null removes it.
     */
    fun setOnLayoutCompleteCallback(callback: OnLayoutCompleteCallback?) {
        mCallback = callback
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        // The superclass finishes the pass first, so the flex lines are final when the callback
        // reads them.
        super.onLayoutCompleted(state)
        mCallback?.onLayoutComplete()
    }
}
