package com.ralmefen.diagnosticsdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Launches the SMS User Consent screen; the result is the text of the SMS the user allowed, or null.
 */
class SmsRetrieverContract : ActivityResultContract<Intent, String?>() {
    /**
     * The input intent is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * A declined consent and a missing extra both give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) else null
}
