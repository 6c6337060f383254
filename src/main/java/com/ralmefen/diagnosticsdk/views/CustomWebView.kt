/*
 * A WebView whose back navigation falls back to a stack of stored URLs once its own history is
 * used up, and whose input connection asks the keyboard for plain text with a Done action.
 */
package com.ralmefen.diagnosticsdk.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView

class CustomWebView : WebView {
    private val backStackList: MutableList<String> = mutableListOf()
    var clearHistory = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun addToBackStack(url: String) {
        backStackList.add(url)
    }

    /**
     * removeAt(size - 1) throws IndexOutOfBoundsException on an empty stack, so call this only
     * after at least one addToBackStack.
     */
    fun removeFromBackStack() {
        backStackList.removeAt(backStackList.size - 1)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val inputConn = BaseInputConnection(this, false)
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        return inputConn
    }

    /**
     * Reports true while either the WebView's own history or the stored stack has an entry,
     * matching the two branches of goBack.
     */
    override fun canGoBack(): Boolean = super.canGoBack() || backStackList.isNotEmpty()

    override fun goBack() {
        when {
            // Native history is always used first; stored URLs are popped only when it is
            // exhausted.
            super.canGoBack() -> super.goBack()
            backStackList.isNotEmpty() -> {
                loadUrl(backStackList.removeAt(backStackList.size - 1))
                // The flag is set only here; this class never reads or resets it.
                clearHistory = true
            }
        }
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    interface IOnBackPressed {
        fun onBackPressed(): Boolean
    }
}
