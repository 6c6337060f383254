package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Answer to diagnostic question
 *
 * @property id Answer ID
 * @property questionId Question ID
 * @property timeSpent Time spent on question
 * @property question Question that was answered
 */
data class AnswersDTO(

    @SerializedName("id")
    val id: String,

    @SerializedName("questionId")
    val questionId: String,

    @SerializedName("timeSpent")
    val timeSpent: Int,

    @SerializedName("question")
    val question: QuestionDTO
)
