/*
 * Carries a count; unlike the other event classes, it does not implement BaseEvent.
 */
package com.ralmefen.diagnosticsdk.utils

class UpdateBasketEvent(val count: Int)
