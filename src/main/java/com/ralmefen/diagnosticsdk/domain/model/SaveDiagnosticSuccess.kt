/*
 * Success outcome holding one boolean flag, visible only inside this module.
 */
package com.ralmefen.diagnosticsdk.domain.model

internal data class SaveDiagnosticSuccess(val success: Boolean) : RegisterResult
