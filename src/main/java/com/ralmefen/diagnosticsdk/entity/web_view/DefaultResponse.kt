/*
 * Pairs a function name with CustomParams for Gson; params is open to overriding.
 */
package com.ralmefen.diagnosticsdk.entity.web_view

import com.google.gson.annotations.SerializedName

open class DefaultResponse(
    @SerializedName("functionName")
    val functionName: String,
    @SerializedName("params")
    open val params: CustomParams
)
