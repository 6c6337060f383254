/*
 * Catalog categories, each carrying a fixed integer value.
 */
package ru.landalix.android.presentation.ui.enums

enum class CatalogType(val value: Int) {
    ALL(1), BUTTON_PHONE(2), SMART_PHONE(3)
}
