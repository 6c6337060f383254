package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R

/**
 * The field the SMS code is typed into; its underline turns red while the code is wrong.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Only the tint changes and the background drawable is kept. Call with false to clear the
     * error.
     */
    fun setErrorBackground(isError: Boolean) {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, if (isError) R.color.red else R.color.purplish_blue)
        )
    }
}
