/*
 * Maps one JSON model record through Gson, with nested lists of TestDTO and QuestionDTO items.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike tests, both questions and name are nullable, so callers must handle their absence.
 */
data class ModelDTO (
    @SerializedName("id") val id: String,
    @SerializedName("os") val os: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("version") val version: String,
    @SerializedName("tests") val tests: List<TestDTO>,
    @SerializedName("name") val name: String?,
    @SerializedName("questions") val questions: List<QuestionDTO>?
)
