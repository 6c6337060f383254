package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads IS_STARTED_BEFORE from the diagnostic SDK's DataStoreUtils, not the app's.
 */
public class StartedBeforeCollector<T>(private val downstream: FlowCollector<Boolean?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        downstream.emit(preferences[DataStoreUtils.IS_STARTED_BEFORE])
    }
}
