/*
 * Writes the time captured at construction into preferences the caller supplies; every invoke
 * writes the same value, so one instance can be applied repeatedly.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences

import ru.landalix.android.presentation.ui.util.DataStoreUtils

/**
 * Сохраняет время экрана оценки; null записывается как 0.
 */
internal class RatingTimeEditor(private val time: Int?) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreUtils.RATING_SCREEN_TIME] = time ?: 0
    }

}
