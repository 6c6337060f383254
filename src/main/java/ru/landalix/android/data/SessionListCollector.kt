/*
 * Emits the raw stored session list string for every Preferences snapshot, or null when the key is
 * missing.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

internal class SessionListCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreUtils.KEY_SESSION_LIST])
    }
}
