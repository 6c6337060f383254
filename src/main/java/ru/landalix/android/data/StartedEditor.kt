/*
 * Marks the started-before flag as true on preferences the caller supplies, using the key from the
 * diagnostics SDK's DataStoreUtils rather than the app's.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

/**
 * Отмечает, что приложение уже запускалось.
 */
internal class StartedEditor {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreUtils.IS_STARTED_BEFORE] = true
    }

}
