/*
 * Gson model of the report and sell-session identifiers used as DefaultResponse params, left open
 * for subclasses.
 */
package com.ralmefen.diagnosticsdk.entity.web_view

import com.google.gson.annotations.SerializedName

open class CustomParams(
    @SerializedName("reportId")
    val reportId: String,
    @SerializedName("reportUid")
    val reportUid: String,
    @SerializedName("sellSessionId")
    val sellSessionId: String
)
