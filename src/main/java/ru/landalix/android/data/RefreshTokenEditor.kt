/*
 * Applies a refresh token fixed at construction to preferences the caller supplies.
 * LocalDataStorageManager.saveRefreshToken stores null as an empty string, but here a null removes
 * the key, so later reads give null.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences

import ru.landalix.android.presentation.ui.util.DataStoreUtils

/**
 * Сохраняет refresh-токен; если токен null, удаляет его из настроек.
 */
internal class RefreshTokenEditor(private val refreshToken: String?) {

    operator fun invoke(preferences: MutablePreferences) {
        if (refreshToken != null) {
            preferences[DataStoreUtils.SHOPIZER_REFRESH_TOKEN] = refreshToken
        } else {
            preferences.remove(DataStoreUtils.SHOPIZER_REFRESH_TOKEN)
        }
    }

}
