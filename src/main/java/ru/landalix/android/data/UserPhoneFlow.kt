/*
 * Collecting this flow collects upstream through UserPhoneCollector, so each preferences emission
 * yields the current phone string or null.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UserPhoneFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserPhoneCollector(collector))
    }
}
