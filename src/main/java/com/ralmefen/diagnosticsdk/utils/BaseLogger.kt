package com.ralmefen.diagnosticsdk.utils

import android.content.Context

/**
 * An analytics backend MarketingLogService fans events out to.
 */
interface BaseLogger {
    /**
     * phoneHash and emailHash may be null, so implementations must accept events without them.
     */
    fun pushEvent(context: Context, event: BaseEvent, phoneHash: String?, emailHash: String?)
}
