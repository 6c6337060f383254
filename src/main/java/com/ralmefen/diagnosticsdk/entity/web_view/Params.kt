/*
 * Reads JSON keys afContentId and afRevenue into contentId and revenue via Gson.
 */
package com.ralmefen.diagnosticsdk.entity.web_view

import com.google.gson.annotations.SerializedName

open class Params(
    @SerializedName("afContentId")
    val contentId: String,
    @SerializedName("afRevenue")
    val revenue: Float
)
