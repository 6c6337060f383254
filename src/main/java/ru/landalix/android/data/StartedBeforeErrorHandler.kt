package ru.landalix.android.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Any Exception is replaced by a plain Exception; other throwables are swallowed
internal suspend inline fun FlowCollector<Preferences>.startedBeforeErrorHandler(e: Throwable) {
    // The replacement drops the original message and cause.
    if (e is Exception) throw Exception()
}
