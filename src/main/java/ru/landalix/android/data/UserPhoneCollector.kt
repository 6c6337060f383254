/*
 * Maps each Preferences snapshot to the stored SHOPIZER_USER_PHONE string and forwards it
 * downstream, or null when no phone is stored.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

public class UserPhoneCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.SHOPIZER_USER_PHONE])
    }
}
