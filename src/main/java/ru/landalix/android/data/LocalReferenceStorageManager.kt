/*
 * Reads and clears a stored tag and sell id in a Preferences DataStore; each read takes one
 * snapshot.
 */
package ru.landalix.android.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class LocalReferenceStorageManager(val dataStore: DataStore<Preferences>) {
    suspend fun getTag(): String? {
        // firstOrNull takes only the current snapshot rather than watching for changes; null when
        // the key is absent.
        return dataStore.data
            .map { preferences -> preferences[DataStoreUtils.KEY_TAG] }
            .firstOrNull()
    }

    suspend fun getSellId(): String? {
        return dataStore.data
            .map { preferences -> preferences[DataStoreUtils.KEY_OPEN_SAIL_SELL_ID] }
            .firstOrNull()
    }

    suspend fun clearProfileTagData() {
        dataStore.edit { preferences ->
            preferences.remove(DataStoreUtils.KEY_TAG)
            // Same edit as the tag, so both keys are removed together.
            preferences.remove(DataStoreUtils.KEY_OPEN_SAIL_SELL_ID)
        }
    }

    /**
     * Unlike clearProfileTagData, this keeps the sell id.
     */
    suspend fun clearSaleTagData() {
        dataStore.edit { preferences ->
            preferences.remove(DataStoreUtils.KEY_TAG)
        }
    }
}
