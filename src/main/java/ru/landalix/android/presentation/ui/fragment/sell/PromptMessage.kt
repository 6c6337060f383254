/*
 * Gson-mapped message that pairs a function name with its sell-session parameters.
 */
package ru.landalix.android.presentation.ui.fragment.sell

import com.google.gson.annotations.SerializedName

data class PromptMessage (
    @SerializedName("functionName")
    val functionName: String,
    @SerializedName("params")
    val params: PromptParams,
)
