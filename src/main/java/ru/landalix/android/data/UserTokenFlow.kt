/*
 * Cold Flow that maps each upstream Preferences snapshot to the stored user token, or to null when
 * none is stored. Every collector runs its own upstream collection, and an unchanged token is
 * emitted again.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.landalix.android.presentation.ui.util.DataStoreUtils

class UserTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    // Отдаёт токен пользователя из каждого снимка настроек.
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream
            .collect { prefs: Preferences ->
                collector.emit(prefs[DataStoreUtils.SHOPIZER_USER_TOKEN])
            }
    }
}
