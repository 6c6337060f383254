/*
 * Wraps an inflated text input field as one widget with a hint and a background tint taken from
 * XML attributes. Text is read through curText, and the companion's binding adapters give two-way
 * binding on "text": setListener reports edits, setTextValue pushes model values in, and
 * getTextValue reads them back.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.random.Random
import ru.landalix.android.R

class FloatEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val editText: TextInputEditText
    private val rand = Random.nextInt()

    val editLayout: TextInputLayout
    var labelBackground: Int = ContextCompat.getColor(context, R.color.white)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_float_edit_text, this)
        editText = view.findViewById(R.id.edit_text)
        editLayout = view.findViewById(R.id.root)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.FloatEditText)
        val hint = arr.getString(0)
        // This falls back to white when the attribute is missing, and the value is kept because
        // textError restores it after an error.
        labelBackground = arr.getColorStateList(1)?.defaultColor ?: labelBackground
        editText.backgroundTintList = ColorStateList.valueOf(labelBackground)
        editLayout.hint = hint
        arr.recycle()

        editText.maxLines = 1
        // Offsets the inflated field's id by this instance's random int, so two widgets from the
        // same layout file seldom share that id.
        editText.id = editText.id + rand
    }

    val curText: String
        get() = editText.text.toString()

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setOnTextChangedListener(onChange: (String) -> Unit) {
        // Each call adds another watcher, and earlier ones keep firing.
        editText.doOnTextChanged { c, _, _, _ -> onChange(c.toString()) }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("textAttrChanged")
        fun setListener(view: FloatEditText, listener: InverseBindingListener) {
            view.editText.doOnTextChanged { _, _, _, _ -> listener.onChange() }
        }

        @JvmStatic
        @BindingAdapter("text")
        fun setTextValue(view: FloatEditText, value: String?) {
            // Skipping equal values stops a write-back loop, since setText would fire the
            // setListener watcher, which reads the text and pushes it to the model again.
            if (value != view.curText) view.editText.setText(value)
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "text")
        fun getTextValue(view: FloatEditText) = view.curText
    }
}
