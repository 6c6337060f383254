package com.ralmefen.diagnosticsdk.utils

/**
 * An analytics event handed to MarketingLogService.
 */
interface BaseEvent
