package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * @param backgroundColor - цвет фона
 * @param character - символ
 * @param characterColor - цвет символа
 */
data class Details(
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("character") val character: String?,
    @SerializedName("characterColor") val characterColor: String?
)
