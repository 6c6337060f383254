/*
 * Stores the phone under its key in the preferences being edited, or removes the key when the
 * phone is null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.applyUserPhone(phone: String?) {
    phone?.let { this[DataStoreUtils.SHOPIZER_USER_PHONE] = it }
        ?: remove(DataStoreUtils.SHOPIZER_USER_PHONE)
}
