@file:JvmName("EventTypeKt")

package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

/**
 * Является ли событие финальным, заканчивает визуальную диагностику
 * @return true для CLIENT_REFUSED, SELL_FAILED, FRAUD и OFFER_PRICE_RECEIVED, иначе false
 */
fun EventType.isTerminal(): Boolean {
    // The when covers every constant and has no else branch, so a new EventType constant will not
    // compile until it is put in one group.
    return when (this) {
        EventType.SELL_FAILED,
        EventType.CLIENT_REFUSED,
        EventType.FRAUD,
        EventType.OFFER_PRICE_RECEIVED -> true
        // DIAGNOSTIC_SESSION_TERMINATED and PAYMENT_FAILED are grouped here as not terminal.
        EventType.SESSION_START, EventType.WAITING_RESULT, EventType.MESSAGE_FROM_OPERATOR, EventType.VISUAL_TEST_PREPARED, EventType.OFFER_RECEIVED, EventType.PROCEED, EventType.CHANGE_VISUAL_DIAGNOSTIC_GROUP, EventType.PRODUCT_RESERVED, EventType.PAYMENT_FAILED, EventType.DIAGNOSTIC_SESSION_TERMINATED, EventType.ORDER_READY_FOR_PAYMENT, EventType.SUCCESS_DIAGNOSTIC, EventType.FROM_OPERATOR, EventType.REPORT_READY_FOR_PAYMENT -> false
    }
}
