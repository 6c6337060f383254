/*
 * Shows the text as a short-duration Toast, using the receiver as context.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.Context
import android.widget.Toast

fun Context?.createToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
