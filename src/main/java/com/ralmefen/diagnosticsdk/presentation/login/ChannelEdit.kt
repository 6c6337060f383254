/*
 * Sets the channel key in the preferences being edited, or removes that key when the channel is
 * null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.applyChannel(channel: String?) {
    channel?.let { this[DataStoreUtils.CHANNEL] = it }
        ?: remove(DataStoreUtils.CHANNEL)
}
