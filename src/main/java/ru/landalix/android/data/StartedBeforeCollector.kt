/*
 * Maps each Preferences snapshot to its IS_STARTED_BEFORE value and forwards it downstream,
 * emitting null while the key is unset.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.FlowCollector

public class StartedBeforeCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.IS_STARTED_BEFORE])
    }
}
