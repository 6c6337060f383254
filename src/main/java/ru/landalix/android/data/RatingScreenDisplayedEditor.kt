/*
 * Sets one flag to true on preferences the caller supplies; it holds no state, and nothing is
 * persisted unless the caller's edit commits.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences

import ru.landalix.android.presentation.ui.util.DataStoreUtils

/**
 * Выставляет флаг IS_RATING_SCREEN_NOT_DISPLAYED в true.
 */
internal class RatingScreenDisplayedEditor {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreUtils.IS_RATING_SCREEN_NOT_DISPLAYED] = true
    }

}
