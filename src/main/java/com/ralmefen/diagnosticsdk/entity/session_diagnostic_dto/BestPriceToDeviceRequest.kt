package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Brand, model name and version and storage size for which the best pre-offer price is to be found
 *
 * @property brand Brand
 * @property modelName Full model name
 * @property modelVersion Model version
 * @property storage Storage
 */
data class BestPriceToDeviceRequest(

    @SerializedName("brand")
    val brand: String,

    @SerializedName("modelName")
    val modelName: String? = null,

    @SerializedName("modelVersion")
    val modelVersion: String,

    @SerializedName("storage")
    val storage: Int
)
