/*
 * Carries one string that Gson maps to and from the data key.
 */
package com.ralmefen.diagnosticsdk.entity

import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName("data") val data: String
)
