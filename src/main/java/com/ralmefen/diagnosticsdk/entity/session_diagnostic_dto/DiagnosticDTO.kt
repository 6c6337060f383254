/*
 * Maps one JSON diagnostic record through Gson, with the device object nested as DeviceDTO and
 * validUntil kept as a raw string.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * The five trailing fields are nullable with null defaults, so code that builds this directly may
 * omit them.
 */
data class DiagnosticDTO (
    @SerializedName("id") val id: String,
    @SerializedName("grade") val grade: String,
    @SerializedName("estimatedTime") val estimatedTime: Int,
    @SerializedName("validUntil") val validUntil: String,
    @SerializedName("device") val device: DeviceDTO,
    @SerializedName("status") val status: String,
    @SerializedName("originalImei") val originalImei: String? = null,
    @SerializedName("originalModelCode") val originalModelCode: String? = null,
    @SerializedName("actualImei") val actualImei: String? = null,
    @SerializedName("actualModelCode") val actualModelCode: String? = null,
    @SerializedName("modelHasOffer") val modelHasOffer: Boolean? = null
)
