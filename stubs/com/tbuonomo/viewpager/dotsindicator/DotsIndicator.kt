// Stand-in for the dots page indicator (com.tbuonomo dotsindicator), whose aar Maven Central doesn't
// serve. One dot per page of the attached ViewPager2; the current page's dot is filled.
package com.tbuonomo.viewpager.dotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun attachTo(viewPager2: ViewPager2) {
        removeAllViews()
        val count = viewPager2.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        select(viewPager2.currentItem)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The colours are fixed here, while the library reads them from its dotsColor and
                // selectedDotColor attributes.
                setColor(if (i == position) Color.WHITE else Color.argb(0x66, 0xFF, 0xFF, 0xFF))
            }
        }
    }
}
