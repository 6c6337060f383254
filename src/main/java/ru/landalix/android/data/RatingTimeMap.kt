/*
 * Turns a preferences flow into a flow of the stored rating time; each collect call wraps its
 * collector and collects the upstream flow.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RatingTimeMap(private val flow: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(RatingTimeMapCollector(collector))
    }
}
