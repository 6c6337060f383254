package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingAdapter
import ru.landalix.android.R

/**
 * Exposes LoadingButton.setLoading to data binding layouts through this attribute.
 */
@BindingAdapter("android:isLoading")
fun isLoading(view: LoadingButton, isLoading: Boolean) {
    view.setLoading(isLoading)
}

@BindingAdapter("android:isLoaded")
fun isLoaded(view: LoadingButton, isLoaded: Boolean) {
    view.setLoaded(isLoaded)
}

/**
 * The add-to-basket button: while loading it says so and takes no clicks, once loaded it says the
 * phone is in the basket.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var loading = false
    private var loaded = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LoadingButton).apply {
            loading = getBoolean(R.styleable.LoadingButton_isLoading, false)
            recycle()
        }
        refresh()
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        refresh()
    }

    fun setLoaded(isLoaded: Boolean) {
        loaded = isLoaded
        refresh()
    }

    /**
     * Sets both states at once; a phone that can't be bought leaves the button disabled.
     */
    fun setData(isLoading: Boolean, isLoaded: Boolean, isAvailable: Boolean) {
        loading = isLoading
        loaded = isLoaded
        isEnabled = isAvailable
        refresh()
    }

    private fun refresh() {
        isClickable = !loading
        setText(
            when {
                loading -> R.string.loading_button_loading
                loaded -> R.string.loading_button_loaded
                else -> R.string.loading_button_add
            }
        )
    }
}
