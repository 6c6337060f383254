/*
 * Reads the completed diagnostic sell id from each preferences snapshot and forwards it to the
 * wrapped collector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

import kotlinx.coroutines.flow.FlowCollector

class CompleteSellIdCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key gives null, so downstream sees null after removeCompleteSellIdEdit runs.
        collector.emit(value[DataStoreUtils.KEY_COMPLETE_DIAGNOSTIC_SELL_ID])
    }
}
