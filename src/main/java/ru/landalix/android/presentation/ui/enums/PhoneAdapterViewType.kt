/*
 * Separates a regular item row from a loading row in a list.
 */
package ru.landalix.android.presentation.ui.enums

enum class PhoneAdapterViewType {
    VIEW_TYPE_ITEM,
    VIEW_TYPE_LOADING
}
