/*
 * Exposes a preferences flow as a flow of the completed sell id, mapping every snapshot through
 * CompleteSellIdCollector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompleteSellIdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collection starts only when collect is called and stays active until the upstream flow
        // ends.
        upstream.collect(CompleteSellIdCollector(collector))
    }
}
