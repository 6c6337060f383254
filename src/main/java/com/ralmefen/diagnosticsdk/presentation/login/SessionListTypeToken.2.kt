package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<SessionData> type argument, which erasure would otherwise drop for
 * Gson.
 */
class SessionListTypeToken : TypeToken<List<SessionData>>()
