package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

/**
 * Event kinds of a diagnostic session. Each EventWebSocket value string matches one of these
 * names, so renaming a constant breaks that link. isTerminal marks which events end visual
 * diagnostic.
 */
enum class EventType {

    /**
     * Тип события: смена группы визуальной диагностики
     */
    CHANGE_VISUAL_DIAGNOSTIC_GROUP,

    /**
     * Тип события: ошибка оплаты, после блокировки телефона
     */
    PAYMENT_FAILED,

    /**
     * Тип события: мошенничество
     */
    FRAUD,

    /**
     * Тип события: редирект при ошибке
     */
    CLIENT_REFUSED,

    /**
     * Тип события: от оператора
     */
    FROM_OPERATOR,

    /**
     * Тип события: заказ готов для оплаты
     */
    ORDER_READY_FOR_PAYMENT,

    /**
     * Тип события: репорт готов для оплаты
     */
    REPORT_READY_FOR_PAYMENT,

    /**
     * Тип события: товар зарезервирован, после блокировки телефона
     */
    PRODUCT_RESERVED,

    /**
     * Тип события: терминирование диагностики
     */
    DIAGNOSTIC_SESSION_TERMINATED,

    /**
     * Тип события: старт визуальной диагностики
     */
    SESSION_START,

    /**
     * Тип события: продолжение диагностики
     */
    PROCEED,

    /**
     * Тип события: успешная диагностика
     */
    SUCCESS_DIAGNOSTIC,

    /**
     * Тип события: нет предложения
     */
    OFFER_RECEIVED,

    /**
     * Тип события: визуальный тест подготовлен
     */
    VISUAL_TEST_PREPARED,

    /**
     * Тип события: ожидание чата с оператором
     */
    WAITING_RESULT,

    /**
     * Тип события: получено предложение цены
     */
    OFFER_PRICE_RECEIVED,

    /**
     * Тип события: продажа не удалась
     */
    SELL_FAILED,

    /**
     * Тип события: сообщение от оператора
     */
    MESSAGE_FROM_OPERATOR
}
