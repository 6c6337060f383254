/*
 * Pairs each constant with a string equal to one EventType constant name, covering ten of
 * EventType's eighteen; isTerminal returns false for every one of those ten.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

/**
 * enum для хранения событий
 */
enum class EventWebSocket(val value: String) {

    /**
     * Constant names differ from their strings, so match incoming text against value, not name.
     */
    ChangeVisualDiagnosticGroupEvent("CHANGE_VISUAL_DIAGNOSTIC_GROUP"),
    FailedEventDto("PAYMENT_FAILED"),
    MessageEvent("FROM_OPERATOR"),
    OrderReadyForPayment("ORDER_READY_FOR_PAYMENT"),
    ProductReserved("PRODUCT_RESERVED"),
    VisualDiagnosticSessionTerminated("DIAGNOSTIC_SESSION_TERMINATED"),
    VisualDiagnosticStart("SESSION_START"),
    VisualDiagnosticSuccess("SUCCESS_DIAGNOSTIC"),
    VisualTestPrepared("VISUAL_TEST_PREPARED"),
    WaitingResult("WAITING_RESULT")

}
