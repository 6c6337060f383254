/*
 * Applies a phone number fixed at construction to preferences the caller supplies; a null removes
 * the key, so readers of that key then get null rather than an older number.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences

import ru.landalix.android.presentation.ui.util.DataStoreUtils

/**
 * Сохраняет телефон пользователя; если телефон null, удаляет его из настроек.
 */
internal class UserPhoneEditor(private val phone: String?) {

    operator fun invoke(preferences: MutablePreferences) {
        if (phone != null) {
            preferences[DataStoreUtils.SHOPIZER_USER_PHONE] = phone
        } else {
            preferences.remove(DataStoreUtils.SHOPIZER_USER_PHONE)
        }
    }

}
