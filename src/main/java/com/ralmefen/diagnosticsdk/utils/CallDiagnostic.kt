package com.ralmefen.diagnosticsdk.utils

/**
 * Published on RxBus to ask the host to start a diagnostic session.
 */
data class CallDiagnostic(
    val sellSessionId: String,
    val accessToken: String?,
    val action: String,
    val channel: String?,
    val showConfirmation: Boolean = false,
)
