/*
 * Gives Gson the full List<SessionData> type at runtime, which type erasure would otherwise hide.
 */
package ru.landalix.android.data

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.google.gson.reflect.TypeToken

internal class SessionListTypeToken : TypeToken<List<SessionData>>()
