package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class RatingTimeMapCollector(private val unsafeFlow: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    /**
     * Emits null when the key is missing, so collectors must treat null as never set.
     */
    override suspend fun emit(value: Preferences) {
        unsafeFlow.emit(value[DataStoreUtils.RATING_SCREEN_TIME])
    }
}
