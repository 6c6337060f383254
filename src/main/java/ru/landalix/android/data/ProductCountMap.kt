/*
 * Turns a preferences flow into a flow of the stored product count; each collect call wraps its
 * collector and collects the upstream flow.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCountMap(private val flow: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(ProductCountMapCollector(collector))
    }
}
