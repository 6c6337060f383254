/*
 * Turns a flow of DataStore preferences into a flow of the stored product count. Each upstream
 * snapshot is cut down to that one integer entry and forwarded in order.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCountMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Int?>,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Emits null when the key is absent. The same count is emitted again whenever any
            // other preference changes.
            downstream.emit(value[DataStoreUtils.SHOPIZER_COUNT_PRODUCT])
        }
    }
}
