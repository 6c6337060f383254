/*
 * Passes each preferences snapshot downstream as the RATING_SCREEN_TIME value, sending null when
 * that key is not set in the snapshot.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class RatingTimeMapCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.RATING_SCREEN_TIME])
    }
}
