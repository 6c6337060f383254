/*
 * A text button always starts with a gradient selector drawable as its background and all-caps
 * text, whichever of the three view constructors is used.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.landalix.android.R

class GradientButton : AppCompatTextView {
    private val paint: Paint = Paint()

    constructor(context: Context) : super(context) {
        // Set in each constructor after super has applied the attributes, so a background or
        // textAllCaps given in XML is replaced.
        setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_button_selector))
        setAllCaps(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_button_selector))
        setAllCaps(true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_button_selector))
        setAllCaps(true)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
    }
}
