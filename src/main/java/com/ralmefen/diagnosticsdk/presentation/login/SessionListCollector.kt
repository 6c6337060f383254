/*
 * Reads the raw session list string from each preferences snapshot and passes it to the wrapped
 * downstream collector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

import kotlinx.coroutines.flow.FlowCollector

class SessionListCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the list key is absent.
        collector.emit(value[DataStoreUtils.KEY_SESSION_LIST])
    }
}
