/*
 * Collecting this flow collects upstream through StartedBeforeCollector, turning each preferences
 * emission into one IS_STARTED_BEFORE value or null.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class StartedBeforeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(StartedBeforeCollector(collector))
    }
}
