/*
 * Wraps a single cart code, with SerializedName fixing its JSON key under Gson.
 */
package com.ralmefen.diagnosticsdk.entity.basket

import com.google.gson.annotations.SerializedName

data class MergedCartCode(
    @SerializedName("cartCode")
    val cartCode: String
)
