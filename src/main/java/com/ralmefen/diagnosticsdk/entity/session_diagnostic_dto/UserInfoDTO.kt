package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * @param id - id объекта
 * @param phone - номер телефона
 */
data class UserInfoDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("phone") val phone: String
)
