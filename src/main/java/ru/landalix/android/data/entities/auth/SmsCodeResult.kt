/*
 * Holds an SMS code result read by Gson: a session id, a result code, and the resendNum and
 * verifyNum counts.
 */
package ru.landalix.android.data.entities.auth

import com.google.gson.annotations.SerializedName

data class SmsCodeResult(

    @SerializedName("resendNum") val resendNum: Int,
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("verifyNum") val verifyNum: Int
)
