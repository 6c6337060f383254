/*
 * Describes a sell session in the JSON shape Gson reads and writes. Each property is bound to a
 * JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Most optional fields default to null, but visualCivi, offerPrice and status are nullable with no
 * default, so Kotlin callers must pass them, as they must id and creationDate. nextStep is the
 * only var, so it can be reassigned after the object is built.
 */
data class SellSessionDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("modelDevice")
    val modelDevice: String? = null,
    @SerializedName("customerId")
    val customerId: Long? = null,
    @SerializedName("imei")
    val imei: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("functionalCivi")
    val functionalCivi: Int? = null,
    @SerializedName("visualCivi")
    val visualCivi: Int?,
    @SerializedName("deviceGrade")
    val deviceGrade: String? = null,
    @SerializedName("preofferPrice")
    val preofferPrice: String? = null,
    @SerializedName("offerPrice")
    val offerPrice: String?,
    @SerializedName("offerMerchant")
    val offerMerchant: String? = null,
    @SerializedName("offerDate")
    val offerDate: String? = null,
    @SerializedName("offerGrade")
    val offerGrade: OfferGrade? = null,
    @SerializedName("nextStep")
    var nextStep: NextStep? = null,
    @SerializedName("status")
    val status: String?,
    @SerializedName("selfBuyout")
    val selfBuyout: Boolean? = null
)
