/*
 * Failure kinds, each tied to the string resource id of its message.
 */
package ru.landalix.android.presentation.ui.enums

import ru.landalix.android.R

enum class TypeFailEnum(val text: Int) {
    Default(R.string.default_invoice_error), NoSellSession(R.string.error_no_sell_session)
}
