/*
 * Turns a flow of DataStore preferences into a flow of the stored channel. Each upstream snapshot
 * is cut down to that one entry and forwarded in the same order.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Emits null when the key is absent. The same value is emitted again whenever any
            // other preference changes.
            downstream.emit(value[DataStoreUtils.CHANNEL])
        }
    }
}
