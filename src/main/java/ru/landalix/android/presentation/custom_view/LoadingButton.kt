package ru.landalix.android.presentation.custom_view

import androidx.databinding.BindingAdapter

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
