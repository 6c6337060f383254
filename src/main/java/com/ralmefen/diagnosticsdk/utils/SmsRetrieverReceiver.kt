/*
 * Filters SMS Retriever broadcasts. Only a SUCCESS status that arrives with a consent intent extra
 * reaches the subclass's onConsentIntentRetrieved. Any other action, and missing extras, status or
 * intent, are ignored.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION and hands the consent intent of a retrieved SMS on.
 */
abstract class SmsRetrieverReceiver : BroadcastReceiver() {

    abstract fun onConsentIntentRetrieved(intent: Intent)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.getParcelableCompat(SmsRetriever.EXTRA_STATUS, Status::class.java)
        // A missing status or any code other than SUCCESS ends here without a callback.
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            extras.getParcelableCompat(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                ?.let { onConsentIntentRetrieved(it) }
        }
    }
}
