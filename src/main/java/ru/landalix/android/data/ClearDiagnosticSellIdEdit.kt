/*
 * Removes the completed diagnostic sell id inside a preferences edit; an absent key is simply
 * ignored.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import ru.landalix.android.presentation.ui.util.DataStoreUtils

fun MutablePreferences.clearDiagnosticSellId() {
    remove(DataStoreUtils.KEY_COMPLETE_DIAGNOSTIC_SELL_ID)
}
