package ru.landalix.android.presentation.ui.dialog

import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.firstOrNull

import ru.landalix.android.presentation.ui.util.DataStoreUtils
import ru.landalix.android.presentation.ui.util.getDataStore

/**
 * Answers the page's refresh prompt: exchanges the stored refresh token, stores the new pair and
 * returns the new access token, or null when there is no refresh token or the exchange fails.
 */
suspend fun fetchRefreshToken(fragment: WebViewDialogFragment): String? {
    val dataStore = fragment.requireContext().getDataStore()
    val refreshToken = dataStore.data.firstOrNull()?.get(DataStoreUtils.KEY_REFRESH_TOKEN) ?: return null
    val tokens = fragment.refreshAccessToken(refreshToken) ?: return null
    dataStore.edit {
        it[DataStoreUtils.KEY_ACCESS_TOKEN] = tokens.accessToken
        it[DataStoreUtils.KEY_REFRESH_TOKEN] = tokens.refreshToken
    }
    return tokens.accessToken
}
