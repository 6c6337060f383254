package com.ralmefen.diagnosticsdk.entity

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Diagnostic results
 */
data class DiagnosticResults(
    @SerializedName("answers")
    val answers: List<Answer>,
    @SerializedName("batteryLevelOnFinish")
    val batteryLevelOnFinish: Int,
    @SerializedName("batteryLevelOnStart")
    val batteryLevelOnStart: Int,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("tests")
    val tests: List<Test>,
    @SerializedName("grade")
    var grade: String?,
    @SerializedName("createdAt")
    var createdAt: DateTime?
) {
    /**
     * Answers model
     */
    data class Answer(
        @SerializedName("answer")
        val answer: String?,
        @SerializedName("questionId")
        val questionId: String,
        @SerializedName("timeSpent")
        val timeSpent: Int?
    )

    /**
     * Tests model
     */
    data class Test(
        @SerializedName("testId")
        val testId: String,
        @SerializedName("isPassed")
        val isPassed: Boolean?,
        @SerializedName("notSupported")
        val notSupported: Boolean =true,
        @SerializedName("timeSpent")
        val timeSpent: Int?,
        @SerializedName("batteryLevelOnFinish")
        val batteryLevelOnFinish: Int,
        @SerializedName("batteryLevelOnStart")
        val batteryLevelOnStart: Int
    )
}
