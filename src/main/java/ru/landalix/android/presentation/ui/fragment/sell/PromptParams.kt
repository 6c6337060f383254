/*
 * Gson-mapped prompt parameters: a sell session id, an optional channel and an action, keyed by
 * JSON names.
 */
package ru.landalix.android.presentation.ui.fragment.sell

import com.google.gson.annotations.SerializedName

data class PromptParams (
    @SerializedName("sell_session_id")
    val sellSessionId: String,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("action")
    val action: String
)
