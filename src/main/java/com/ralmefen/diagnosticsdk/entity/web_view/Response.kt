/*
 * Like DefaultResponse but closed, with params typed as Params instead of CustomParams.
 */
package com.ralmefen.diagnosticsdk.entity.web_view

import com.google.gson.annotations.SerializedName

class Response(
    @SerializedName("functionName")
    val functionName: String,
    @SerializedName("params")
    val params: Params
)
