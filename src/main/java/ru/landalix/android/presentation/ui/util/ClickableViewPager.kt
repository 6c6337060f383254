/*
 * ViewPager that reports single taps to an optional listener and still lets the pager handle
 * swipes. Both constructors call setup, which installs a touch listener that passes each event to
 * a GestureDetector. The detector calls onSingleTapConfirmed, and that forwards the tap to the
 * listener set by setOnViewPagerClickListener.
 */
package ru.landalix.android.presentation.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ClickableViewPager : ViewPager {

    private var mOnClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        val tapGestureDetector = GestureDetector(context, TapGestureListener())

        // Returning false leaves the event unconsumed, so the pager still scrolls after the
        // detector has seen it.
        this.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                tapGestureDetector.onTouchEvent(event)
                return false
            }
        })
    }

    fun setOnViewPagerClickListener(onClickListener: OnClickListener?) {
        mOnClickListener = onClickListener
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * This runs only after the detector rules out a double tap. With no listener set, the tap
         * is dropped.
         */
        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            if (mOnClickListener != null) {
                mOnClickListener!!.onViewPagerClick(this@ClickableViewPager)
            }
            return true
        }
    }

    interface OnClickListener {

        fun onViewPagerClick(viewPager: ViewPager)
    }
}
