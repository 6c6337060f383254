/*
 * A button built on AppCompatButton; its constructors pass the context and attributes to the
 * superclass, and the ones taking attributes also hand them to parseAttrs.
 */
package ru.landalix.android.presentation.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import ru.landalix.android.R

@SuppressLint("CustomViewStyleable")
class RegularButton : AppCompatButton {

    /**
     * The nullable context is forced non-null, so a null context throws NullPointerException here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        parseAttrs(context, attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    private fun parseAttrs(context: Context, attrs: AttributeSet?) {
        val params = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)

        // The typed array from obtainStyledAttributes has to be recycled before returning.
        params.recycle()
    }
}
