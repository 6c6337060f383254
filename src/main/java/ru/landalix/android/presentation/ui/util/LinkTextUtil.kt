package ru.landalix.android.presentation.ui.util

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Puts HTML text into a TextView, with or without its links made clickable.
 */
class LinkTextUtil(private val textView: TextView) {

    fun setHTMLText(html: String) {
        // Legacy mode puts a blank line between block elements.
        textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The <a href> links of the text open in the browser when tapped.
     */
    fun setHTMLTextWithLink(html: String) {
        setHTMLText(html)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
