package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Best pre-offer price
 *
 * @property priceId Pre-offer price ID
 * @property manufacturer Brand
 * @property model Model
 * @property preofferPrice Pre-offer price
 * @property storage User's device memory
 * @property minPreofferPrice Minimum pre-offer price
 * @property maxPreofferPrice Maximum pre-offer price
 * @property selfBuyout Indicates possibility of self-buyout
 */
data class BestPreofferPrice(

    @SerializedName("priceId")
    val priceId: String?,

    @SerializedName("manufacturer")
    val manufacturer: String,

    @SerializedName("model")
    val model: String?,

    @SerializedName("preofferPrice")
    val preofferPrice: String?,

    @SerializedName("storage")
    val storage: Int?,

    @SerializedName("minPreofferPrice")
    val minPreofferPrice: Int?,

    @SerializedName("maxPreofferPrice")
    val maxPreofferPrice: Int?,

    @SerializedName("selfBuyout")
    val selfBuyout: Boolean? = null
)
