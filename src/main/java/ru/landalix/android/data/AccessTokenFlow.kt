/*
 * Exposes only the token from a Preferences flow; each collection wraps the downstream collector
 * and subscribes to upstream afresh.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccessTokenFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AccessTokenCollector(collector))
    }
}
