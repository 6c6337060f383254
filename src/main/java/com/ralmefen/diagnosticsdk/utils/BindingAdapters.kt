package com.ralmefen.diagnosticsdk.utils

import androidx.databinding.BindingAdapter
import com.ralmefen.diagnosticsdk.views.PinView

/**
 * Lets data binding set the error background on the SDK's PinView from the android:isError attribute.
 */
@BindingAdapter("android:isError")
fun isError(view: PinView, isError: Boolean) {
    // Runs on each change of isError. True paints red and false restores the normal tint.
    view.setErrorBackground(isError)
}
