/*
 * Lets layouts bind android:isError on a PinView, passing the flag on to setErrorBackground.
 */
package ru.landalix.android.presentation.ui.util

import androidx.databinding.BindingAdapter
import ru.landalix.android.presentation.custom_view.PinView

@BindingAdapter("android:isError")
fun isError(view: PinView, isError: Boolean) {
    view.setErrorBackground(isError)
}
