/*
 * Holds one functional test's code, name and pass flag, mapped by Gson to matching JSON keys.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

import com.google.gson.annotations.SerializedName

data class FuncTests(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("isPassed") val isPassed: Boolean
)
