/*
 * Wraps a DataStore preferences flow as a flow of the stored user phone number, one value per
 * snapshot, through UserPhoneFlowCollector.
 */
package com.ralmefen.diagnosticsdk

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(UserPhoneFlowCollector(collector))
    }
}
