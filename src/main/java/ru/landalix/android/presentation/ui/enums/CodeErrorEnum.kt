/*
 * Maps an error case to the string resource id of its text.
 */
package ru.landalix.android.presentation.ui.enums

import ru.landalix.android.R

enum class CodeErrorEnum(val errorText: Int) {
    CodeInvoiceNumber(R.string.error_wrong_invoice_number),
}
