/*
 * Turns a preferences flow into a flow of the user token by routing every snapshot through
 * AccessTokenCollector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is read until collect is called, and this call returns only when the upstream
        // flow completes.
        upstream.collect(AccessTokenCollector(collector))
    }
}
