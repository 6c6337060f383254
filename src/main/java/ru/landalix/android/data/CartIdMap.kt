/*
 * Turns a preferences flow into a flow of the stored cart id; each collect call wraps its
 * collector and collects the upstream flow.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartIdMap(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(CartIdMapCollector(collector))
    }
}
