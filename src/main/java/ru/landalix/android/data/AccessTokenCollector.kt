/*
 * Maps each DataStore Preferences snapshot to its user token string, passing null downstream when
 * the key is absent.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

internal class AccessTokenCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreUtils.SHOPIZER_USER_TOKEN])
    }
}
