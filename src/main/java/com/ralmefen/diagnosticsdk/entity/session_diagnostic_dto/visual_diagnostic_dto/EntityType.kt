package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

/**
 * Kinds of entity a diagnostic event can refer to. SELL_FAILED shares its name with an EventType
 * constant, so name-based lookups must say which enum they use.
 */
enum class EntityType {
    /**
     * Тип сущности: визуальный тест
     */
    VISUAL_TEST,

    /**
     * Тип сущности: заказ
     */
    ORDER,

    /**
     * Тип сущности: сообщение в чате
     */
    CHAT_MESSAGE,

    /**
     * Тип сущности: репорт
     */
    REPORT,

    /**
     * Тип сущности: товар
     */
    PRODUCT,

    /**
     * Тип сущности: предложение не получено
     */
    OFFER_NOT_RECEIVED,

    /**
     * Тип сущности: предложение цены
     */
    OFFER,

    /**
     * Тип сущности: возможность продажи телефона
     */
    SELL_PHONE,

    /**
     * Тип сущности: продажа не удалась
     */
    SELL_FAILED
}
