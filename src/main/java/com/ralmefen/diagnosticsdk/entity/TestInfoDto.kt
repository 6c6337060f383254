/*
 * Gson model for one test's metadata, keyed by the same names as its properties.
 */
package com.ralmefen.diagnosticsdk.entity

import com.google.gson.annotations.SerializedName

data class TestInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("canBeFailed")
    val canBeFailed: Boolean,
    @SerializedName("code")
    val code: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("information")
    val information: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("updatedAt")
    val updatedAt: String
)
