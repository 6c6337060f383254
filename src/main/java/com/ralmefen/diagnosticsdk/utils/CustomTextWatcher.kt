/*
 * Turns TextWatcher into a single callback: the two earlier hooks do nothing, and after each edit
 * the callback gets the whole current text.
 */
package com.ralmefen.diagnosticsdk.utils

import android.text.Editable
import android.text.TextWatcher

class CustomTextWatcher(val afterTextChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    /**
     * A null Editable reaches the callback as the string "null", because Kotlin's toString on a
     * nullable receiver returns that.
     */
    override fun afterTextChanged(p0: Editable?) = afterTextChanged.invoke(p0.toString())
}
