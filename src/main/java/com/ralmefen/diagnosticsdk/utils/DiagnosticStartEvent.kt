/*
 * Marker event with no data, which FirebaseLogger sends as diagnostic_start.
 */
package com.ralmefen.diagnosticsdk.utils

class DiagnosticStartEvent : BaseEvent
