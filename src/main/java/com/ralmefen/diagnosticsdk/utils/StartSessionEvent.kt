/*
 * BaseEvent marking a session start, carrying the isQR flag.
 */
package com.ralmefen.diagnosticsdk.utils

class StartSessionEvent(val isQR: Boolean) : BaseEvent
