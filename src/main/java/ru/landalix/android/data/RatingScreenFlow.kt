/*
 * Collecting this flow collects the upstream preferences through RatingScreenCollector, so each
 * upstream emission yields one Boolean-or-null value.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RatingScreenFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(RatingScreenCollector(collector))
    }
}
