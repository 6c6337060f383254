/*
 * Writes the given user token into the preferences being edited, or removes its key when the token
 * is null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.applyAccessToken(userToken: String?) {
    userToken?.let { this[DataStoreUtils.SHOPIZER_USER_TOKEN] = it }
        ?: remove(DataStoreUtils.SHOPIZER_USER_TOKEN)
}
