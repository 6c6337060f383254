/*
 * Writes the channel under the CHANNEL key, overwriting any previously stored value.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.saveChannel(channel: String) {
    this[DataStoreUtils.CHANNEL] = channel
}
