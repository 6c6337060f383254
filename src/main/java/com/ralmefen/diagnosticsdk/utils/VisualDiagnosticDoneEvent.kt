/*
 * BaseEvent with no data, marking that the visual diagnostic is done.
 */
package com.ralmefen.diagnosticsdk.utils

class VisualDiagnosticDoneEvent : BaseEvent
