/*
 * Passes each preferences snapshot downstream as the KEY_COMPLETE_DIAGNOSTIC_SELL_ID value,
 * sending null when that key is not set in the snapshot.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class SellSessionIdMapCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.KEY_COMPLETE_DIAGNOSTIC_SELL_ID])
    }
}
