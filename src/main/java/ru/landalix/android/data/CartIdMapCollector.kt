/*
 * Passes each preferences snapshot downstream as the SHOPIZER_CART_ID value, sending null when
 * that key is not set.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class CartIdMapCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.SHOPIZER_CART_ID])
    }
}
