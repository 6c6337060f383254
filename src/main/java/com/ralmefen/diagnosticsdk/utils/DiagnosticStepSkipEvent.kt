/*
 * Carries a test name and battery level, which FirebaseLogger sends as DiagnosticStepSkip.
 */
package com.ralmefen.diagnosticsdk.utils

class DiagnosticStepSkipEvent(val testName: String, val batteryLevel: Int) : BaseEvent
