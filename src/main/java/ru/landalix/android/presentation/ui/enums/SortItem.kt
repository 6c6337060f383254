/*
 * Sort options, each with display text split into a start part and an optional end part, plus
 * optional sortBy and sortOrder values.
 */
package ru.landalix.android.presentation.ui.enums

enum class SortItem(val nameStartItem: String, val nameEndItem: String?, val sortBy: String?, val sortOrder: String? = null) {
    DEFAULT("По умолчанию", null, "DEFAULT"),
    POPULAR("Популярные", null, null),
    PRICE("Дороже", null, "PRICE"),
    /**
     * Shares sortBy with PRICE and differs only in setting an order.
     */
    PRICE_ASC("Дешевле", null, "PRICE", "ASC"),
    CREATED("Новые объявления", null, "CREATED"),
    RATING("С высоким", "LANDALIX-рейтингом", "RATING"),
}
