/*
 * Removes only the completed diagnostic sell id, so CompleteSellIdFlow then reports null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal suspend fun MutablePreferences.removeCompleteSellIdEdit() {
    this.remove(DataStoreUtils.KEY_COMPLETE_DIAGNOSTIC_SELL_ID)
}
