/*
 * Formats a whole-number string with the default locale's number format, using the caller's
 * grouping separator (space by default); a null input returns an empty string.
 */
package com.ralmefen.diagnosticsdk.utils.split_price

import java.text.DecimalFormat
import java.text.NumberFormat

object FormattedNumberValue {
    fun getFormattedNumberValue(numberValue: String?, groupingSeparator: Char = ' '): String {
        numberValue ?: return String()

        val formattedValue = NumberFormat.getInstance() as DecimalFormat

        val symbols = formattedValue.decimalFormatSymbols

        symbols.groupingSeparator = groupingSeparator
        formattedValue.decimalFormatSymbols = symbols

        // toInt() throws NumberFormatException for text that is not a whole number within Int
        // range, such as "12.5" or "3000000000".
        return formattedValue.format(numberValue.toInt())
    }

}
