/*
 * Removes only the stored session list, so SessionListFlow then emits null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal suspend fun MutablePreferences.removeSessionListEdit() {
    this.remove(DataStoreUtils.KEY_SESSION_LIST)
}
