/*
 * Text view with a tick state that swaps its leading drawable and its text colour. Checked shows
 * ic_checked_gray with app_black, and unchecked shows ic_unchecked with a transparent black. The
 * initial state comes from the checkedtv_is_checked XML attribute and defaults to false.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import ru.landalix.android.R

class CheckedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isTicked = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CheckedTextView).apply {
            isTicked = getBoolean(R.styleable.CheckedTextView_checkedtv_is_checked, false)
            // The styled attribute array must be recycled after reading so that it can be reused.
            recycle()
        }
        rewrite()
    }

    fun setTicked(_isTicked: Boolean) {
        isTicked = _isTicked
        rewrite()
    }

    private fun rewrite() {
        if (isTicked) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_gray, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, R.color.app_black))
        } else {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, R.color.app_black_transparent))
        }
    }

}
