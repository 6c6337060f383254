/*
 * A closed set of screen states: two stateless objects, plus variants that carry a message, an
 * optional navigation destination with a Bundle, or a Uri.
 */
package com.ralmefen.diagnosticsdk.utils

import android.net.Uri
import android.os.Bundle

sealed class UIState {
    object Empty : UIState()
    object Loading : UIState()
    class Info(val message: String) : UIState()
    data class Success(val destination: Int? = null, val bundle: Bundle? = null) : UIState()
    data class Error(val message: String) : UIState()
    data class ParseUri(val uri: Uri) : UIState()
}
