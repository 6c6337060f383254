package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows the drawables its text names inline: each "[img src=name/]" in the text
 * is drawn as the drawable resource of that name, at the height of the text.
 */
class TextViewWithImages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The caller's buffer type is replaced by SPANNABLE. A null text is passed on as null.
        super.setText(text?.let { withImages(it) }, BufferType.SPANNABLE)
    }

    private fun withImages(text: CharSequence): Spannable {
        val spannable = SpannableString(text)
        // Names may hold only letters, digits and underscores, the characters allowed in resource
        // names.
        Regex("\\[img src=([a-zA-Z0-9_]+)/]").findAll(text).forEach { match ->
            val id = context.resources.getIdentifier(match.groupValues[1], "drawable", context.packageName)
            // getIdentifier returns 0 for an unknown name, so that tag stays visible as plain
            // text.
            val drawable = if (id != 0) context.getDrawable(id) else null
            drawable?.let {
                // The image is square, sized to the text size in pixels.
                val size = textSize.toInt()
                it.setBounds(0, 0, size, size)
                // range.last is inclusive, so one is added to get the span's exclusive end.
                spannable.setSpan(ImageSpan(it), match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
