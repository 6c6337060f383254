/*
 * Narrows a Preferences flow to the diagnostic sell id; each collect call starts a new upstream
 * collection through DiagnosticSellIdCollector.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiagnosticSellIdFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(DiagnosticSellIdCollector(collector))
    }
}
