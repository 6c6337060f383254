/*
 * Forwards the completed diagnostic sell id from every Preferences snapshot, emitting null when
 * unset, even if the value is unchanged.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

internal class DiagnosticSellIdCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreUtils.KEY_COMPLETE_DIAGNOSTIC_SELL_ID])
    }
}
