/*
 * Sets the refresh token key in the preferences being edited, or removes that key when the token
 * is null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.applyRefreshToken(refreshToken: String?) {
    refreshToken?.let { this[DataStoreUtils.SHOPIZER_REFRESH_TOKEN] = it }
        ?: remove(DataStoreUtils.SHOPIZER_REFRESH_TOKEN)
}
