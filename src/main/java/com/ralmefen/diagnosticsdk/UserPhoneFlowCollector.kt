/*
 * Takes each emitted value, which must be Preferences or the cast throws, and forwards its
 * Shopizer user phone entry, null when unset.
 */
package com.ralmefen.diagnosticsdk

import androidx.datastore.preferences.core.Preferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlowCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val phoneNumber = (value as Preferences)[DataStoreUtils.SHOPIZER_USER_PHONE]
        downstream.emit(phoneNumber)
    }
}
