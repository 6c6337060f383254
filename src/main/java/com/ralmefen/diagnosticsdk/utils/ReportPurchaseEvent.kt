/*
 * Defines an event whose type string defaults to "Full" when it is omitted.
 */
package com.ralmefen.diagnosticsdk.utils

class ReportPurchaseEvent(val type: String = "Full") : BaseEvent
