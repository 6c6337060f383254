/*
 * Maps each Preferences snapshot to its IS_RATING_SCREEN_NOT_DISPLAYED value and forwards it
 * downstream, emitting null when the key is absent.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

public class RatingScreenCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.IS_RATING_SCREEN_NOT_DISPLAYED])
    }
}
