/*
 * Wraps the single nullable code of a nested JSON channel object.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

data class DiagnosticChannel(
    @SerializedName("code") val code: String?
)
