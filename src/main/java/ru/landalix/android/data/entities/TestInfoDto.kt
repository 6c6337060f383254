/*
 * Holds a test's descriptive record as read from JSON, with both timestamps kept as raw strings,
 * not parsed dates.
 */
package ru.landalix.android.data.entities

import com.google.gson.annotations.SerializedName

data class TestInfoDto(@SerializedName("id") val id: String,
                       @SerializedName("canBeFailed") val canBeFailed: Boolean,
                       @SerializedName("code") val code: String,
                       @SerializedName("createdAt") val createdAt: String,
                       @SerializedName("information") val information: String? = null,
                       @SerializedName("name") val name: String,
                       @SerializedName("updatedAt") val updatedAt: String)
