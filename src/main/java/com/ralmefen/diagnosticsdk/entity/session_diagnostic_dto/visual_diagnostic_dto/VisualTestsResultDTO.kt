/*
 * Carries a device's manufacturer, model and optional storage along with its FuncTests results,
 * each mapped by Gson to the JSON key of the same name.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

import com.google.gson.annotations.SerializedName

data class VisualTestsResultDTO(
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("storage") val storage: Int?,
    @SerializedName("results") val results: List<FuncTests>?
)
