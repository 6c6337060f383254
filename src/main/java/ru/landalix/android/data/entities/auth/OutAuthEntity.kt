/*
 * Bundles an SMS auth step's outcome: send result, session id, resend and verify counts, and flags
 * for existing user and extra authentication.
 */
package ru.landalix.android.data.entities.auth

import ru.landalix.android.presentation.ui.enums.SmsResultEnum

data class OutAuthEntity(val sendSmsResult: SmsResultEnum,
                         val sessionId: String,
                         val resendNum: Int,
                         val verifyNum: Int,
                         val userExist: Boolean,
                         val additionalAuthRequired: Boolean)
