/*
 * Describes one test in the JSON shape Gson maps through @SerializedName.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Only information, prevId and nextId default to null; id, code, name and canBeFailed have no
 * default and must always be given.
 */
data class TestDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("information")
    val information: String? = null,
    @SerializedName("canBeFailed")
    val canBeFailed: Boolean,
    @SerializedName("prevId")
    val prevId: String? = null,
    @SerializedName("nextId")
    val nextId: String? = null
)
