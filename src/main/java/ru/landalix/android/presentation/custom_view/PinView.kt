package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.landalix.android.R

/**
 * Field for the code from the SMS; a wrong code turns its frame red.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The field starts with the normal frame, so a new field never shows the error state.
     */
    init {
        setErrorBackground(false)
    }

    /**
     * True shows the red error frame. False restores the normal one.
     */
    fun setErrorBackground(isError: Boolean) {
        setBackgroundResource(if (isError) R.drawable.pin_view_error_background else R.drawable.pin_view_background)
    }
}
