/*
 * Defines an event that carries a purchase's revenue amount and its content identifier.
 */
package com.ralmefen.diagnosticsdk.utils

class PurchaseEvent(val revenue: Float, val contentId: String) : BaseEvent
