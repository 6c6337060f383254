/*
 * Failure outcome; Gson maps the JSON keys statusCode, error and message onto its fields.
 */
package com.ralmefen.diagnosticsdk.domain.model

import com.google.gson.annotations.SerializedName

internal data class ResultFailure(
   @SerializedName("statusCode") val statusCode: Int,
   @SerializedName("error") val error: String,
   @SerializedName("message") val message: String,
) : RegisterResult
