/*
 * Turns a preferences flow into a flow of the raw session list string through
 * SessionListCollector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionListFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Runs only when collect is called and finishes when the upstream flow completes.
        upstream.collect(SessionListCollector(collector))
    }
}
