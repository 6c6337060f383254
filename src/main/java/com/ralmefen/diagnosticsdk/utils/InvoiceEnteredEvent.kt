/*
 * Defines an event type that carries no data; as a BaseEvent it can be passed to
 * MarketingLogService.pushEvent.
 */
package com.ralmefen.diagnosticsdk.utils

class InvoiceEnteredEvent : BaseEvent
