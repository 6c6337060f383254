/*
 * Passes each preferences snapshot downstream as the SHOPIZER_PRODUCTS string set, sending null
 * when that key is not set in the snapshot.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.util.DataStoreUtils

class ProductsMapCollector(private val downstream: FlowCollector<Set<String>?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreUtils.SHOPIZER_PRODUCTS])
    }
}
