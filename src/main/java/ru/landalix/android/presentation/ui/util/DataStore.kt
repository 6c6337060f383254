package ru.landalix.android.presentation.ui.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Only one DataStore may be active for a given file name in a process. A second delegate on
 * "user_prefs" would conflict with this one.
 */
private val Context.userPrefsDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")

/**
 * The one DataStore of the process: the app's graph and the diagnostic SDK (handed it by
 * CiviMarketApp) read and write the same instance.
 */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.userPrefsDataStore
