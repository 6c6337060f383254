/*
 * Writes the token under SHOPIZER_USER_TOKEN; a null token removes the key instead of leaving an
 * older token behind.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import ru.landalix.android.presentation.ui.util.DataStoreUtils

internal fun MutablePreferences.saveAccessToken(userToken: String?) {
    userToken?.let {
        this[DataStoreUtils.SHOPIZER_USER_TOKEN] = it
    } ?: this.remove(DataStoreUtils.SHOPIZER_USER_TOKEN)
}
