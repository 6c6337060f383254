/*
 * Closed set of UI states for a screen: loading, empty, info and error messages, success with
 * optional navigation, and requests to parse a URI or open sale or diagnostic flows.
 */
package ru.landalix.android.presentation.ui.enums

import android.net.Uri
import android.os.Bundle

sealed class UIState {
    class Info(val message: String) : UIState()
    data class Error(val message: String) : UIState()
    /**
     * Both fields default to null, so Success() alone signals completion without a navigation
     * target.
     */
    data class Success(val destination: Int? = null, val bundle: Bundle? = null) : UIState()
    object Loading : UIState()
    object Empty : UIState()
    data class ParseUri(val uri: Uri, val isQR: Boolean) : UIState()
    data class MoveTechDiagnostic(val sellSession: String, val channel: String?, val popUpToId: Int? = null) : UIState()
    data class OpenSell(val model: String?, val cost: String?, val mobileId: String?) : UIState()
}
