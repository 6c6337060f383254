/*
 * Removes the stored session list inside a preferences edit, so later reads see null.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import ru.landalix.android.presentation.ui.util.DataStoreUtils

fun MutablePreferences.clearSessionList() {
    remove(DataStoreUtils.KEY_SESSION_LIST)
}
