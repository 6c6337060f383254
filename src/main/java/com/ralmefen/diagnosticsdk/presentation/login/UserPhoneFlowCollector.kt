/*
 * For each Preferences snapshot, emits the phone value to the wrapped collector, or null when the
 * key is absent. Repeated values are not filtered.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) =
        collector.emit(value[DataStoreUtils.SHOPIZER_USER_PHONE])
}
