/*
 * Groups an SmsResultEnum with session, numeric and flag fields, and has no Gson annotations.
 */
package com.ralmefen.diagnosticsdk.entity.auth

import com.ralmefen.diagnosticsdk.utils.SmsResultEnum

data class OutAuthEntity(
    val sendSmsResult: SmsResultEnum,
    val sessionId: String,
    val resendNum: Int,
    val verifyNum: Int,
    val userExist: Boolean,
    val additionalAuthRequired: Boolean
)
