/*
 * Describes one question as Gson reads it: only id and type are non-null, and every other field is
 * an optional string that defaults to null.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Number and flag fields such as minNumber, maxNumber, answerRequired and affectsScore stay
 * strings, so callers must parse them; prevId and nextId are also plain strings.
 */
data class QuestionDTO(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("primaryText") val primaryText: String? = null,
    @SerializedName("secondaryText") val secondaryText: String? = null,
    @SerializedName("answerEditName") val answerEditName: String? = null,
    @SerializedName("answerEditHint") val answerEditHint: String? = null,
    @SerializedName("information") val information: String? = null,
    @SerializedName("answerRequired") val answerRequired: String? = null,
    @SerializedName("affectsScore") val affectsScore: String? = null,
    @SerializedName("minNumber") val minNumber: String? = null,
    @SerializedName("maxNumber") val maxNumber: String? = null,
    @SerializedName("gradeMap") val gradeMap: String? = null,
    @SerializedName("prevId") val prevId: String? = null,
    @SerializedName("nextId") val nextId: String? = null
)
