package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * @param id - id объекта
 * @param testId - id теста
 * @param isPassed - пройден ли тест
 * @param timeSpent - время тестирования
 * @param details - детали теста
 */
data class TestResultDTO(
    @SerializedName("id") val id: String,
    @SerializedName("testId") val testId: String,
    @SerializedName("isPassed") val isPassed: Boolean,
    @SerializedName("timeSpent") val timeSpent: Int,
    @SerializedName("details") val details: TestDTO? = null
)
