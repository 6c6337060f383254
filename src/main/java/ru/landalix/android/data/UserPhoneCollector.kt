package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

/**
 * Emits the stored phone for each Preferences value; null when the key is absent.
 */
public class UserPhoneCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // The cast above throws if a non-Preferences value arrives.
        downstream.emit(preferences[DataStoreUtils.SHOPIZER_USER_PHONE])
    }
}
