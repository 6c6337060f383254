/*
 * Turns a flow of DataStore preferences into a flow of the stored product string set. Each
 * upstream snapshot is cut down to that one entry and forwarded in order.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Set<String>?> {

    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Set<String>?>,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Emits null when the key is absent. The same set is emitted again whenever any other
            // preference changes.
            downstream.emit(value[DataStoreUtils.SHOPIZER_PRODUCTS])
        }
    }
}
