package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Device DTO
 *
 * @property id Device ID
 * @property modelId Model ID
 * @property model Device model
 * @property imeis List of IMEI
 * @property storageVolume Storage volume
 * @property color Device color
 */
data class DeviceDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("modelId")
    val modelId: String,

    @SerializedName("model")
    val model: ModelDTO,

    @SerializedName("imeis")
    val imeis: List<String>,

    @SerializedName("storageVolume")
    val storageVolume: Int,

    @SerializedName("color")
    val color: String? = null
)
