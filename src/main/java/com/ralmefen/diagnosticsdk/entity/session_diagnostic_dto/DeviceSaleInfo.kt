/*
 * Maps one JSON record through Gson, with each SerializedName key equal to its property name and
 * the channel object read into DiagnosticChannel.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Only nextStep is a var, so reassigning it after parsing changes this data class's equals and
 * hashCode.
 */
data class DeviceSaleInfo(
    @SerializedName("id") val id: String,
    @SerializedName("creationDate") val creationDate: String,
    @SerializedName("modelDevice") val modelDevice: String,
    @SerializedName("preofferPrice") val preofferPrice: String,
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("os") val os: String?,
    @SerializedName("functionalCivi") val functionalCivi: Int,
    @SerializedName("deviceGrade") val deviceGrade: String,
    @SerializedName("nextStep") var nextStep: String,
    @SerializedName("modelMatch") val modelMatch: Boolean,
    @SerializedName("channel") val channel: DiagnosticChannel?,
    @SerializedName("selfBuyout") val selfBuyout: Boolean? = null
)
