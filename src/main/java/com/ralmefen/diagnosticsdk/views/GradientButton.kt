/*
 * A text view styled as a button: each constructor sets the button_selector drawable as background
 * and turns on all caps, so the look is the same whether it is built in code or inflated from XML.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R

class GradientButton : androidx.appcompat.widget.AppCompatTextView {
    private var paint: Paint = Paint()

    constructor(context: Context) : super(context) {
        // Set after super, so this replaces any background given by XML attributes or a style.
        background = ContextCompat.getDrawable(context, R.drawable.button_selector)
        isAllCaps = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        background = ContextCompat.getDrawable(context, R.drawable.button_selector)
        isAllCaps = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        background = ContextCompat.getDrawable(context, R.drawable.button_selector)
        isAllCaps = true
    }

}
