/*
 * Reads the stored user token from each preferences snapshot and passes it to the wrapped
 * downstream collector.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.Preferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

import kotlinx.coroutines.flow.FlowCollector

class AccessTokenCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so a cleared token reaches downstream as a null emission
        // rather than being skipped.
        collector.emit(value[DataStoreUtils.SHOPIZER_USER_TOKEN])
    }
}
