/*
 * Marker event with no fields, which FirebaseLogger logs as diagnostic_done.
 */
package com.ralmefen.diagnosticsdk.utils

class DiagnosticDoneEvent : BaseEvent
