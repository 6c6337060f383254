/*
 * Turns a preferences flow into a flow of the stored product set; each collect call wraps its
 * collector and collects the upstream flow.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsMap(private val flow: Flow<Preferences>) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        flow.collect(ProductsMapCollector(collector))
    }
}
