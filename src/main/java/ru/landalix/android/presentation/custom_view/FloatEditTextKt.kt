/*
 * A binding adapter switches a FloatEditText between error and normal colors for the field's
 * background tint and hint. The JvmName sets the generated class name to FloatEditTextKt for
 * binding code.
 */
@file:JvmName("FloatEditTextKt")

package ru.landalix.android.presentation.custom_view

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ru.landalix.android.R

@BindingAdapter("app:errorText")
fun FloatEditText.textError(error: Boolean) {
    val bColor: Int
    val fColor: Int
    if (error) {
        bColor = ContextCompat.getColor(context, R.color.input_imei_error_background)
        fColor = ContextCompat.getColor(context, R.color.input_imei_error)
    } else {
        // The normal state restores the tint that init read from attributes.
        bColor = labelBackground
        fColor = ContextCompat.getColor(context, R.color.app_black)
    }
    editLayout.editText?.backgroundTintList = ColorStateList.valueOf(bColor)
    editLayout.setHintTextColor(ColorStateList.valueOf(fColor))
}
