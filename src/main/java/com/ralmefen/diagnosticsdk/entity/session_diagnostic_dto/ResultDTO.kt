/*
 * Holds one diagnostic result as Gson reads it, bundling test results, answers and an optional
 * grade string.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Battery levels are non-null Ints and timestamps and osVersion are unparsed strings; only grade
 * defaults to null.
 */
data class ResultDTO(
    @SerializedName("id") val id: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("batteryLevelOnStart") val batteryLevelOnStart: Int,
    @SerializedName("batteryLevelOnFinish") val batteryLevelOnFinish: Int,
    @SerializedName("tests") val tests: List<TestResultDTO>,
    @SerializedName("answers") val answers: List<AnswersDTO>,
    @SerializedName("grade") val grade: String? = null
)
