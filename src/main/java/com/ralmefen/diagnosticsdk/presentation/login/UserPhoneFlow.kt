/*
 * Cold flow that maps each Preferences snapshot to the stored phone. Every collect subscribes
 * afresh to the source through a UserPhoneFlowCollector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlow(
    private val flow: Flow<Preferences>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UserPhoneFlowCollector(collector))
    }
}
