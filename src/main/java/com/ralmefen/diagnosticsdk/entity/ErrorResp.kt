/*
 * Holds an error's code, message and statusCode as strings for Gson to map.
 */
package com.ralmefen.diagnosticsdk.entity

import com.google.gson.annotations.SerializedName

data class ErrorResp(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: String
)
