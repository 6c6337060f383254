/*
 * Subclassing TypeToken keeps the List<SessionData> type argument at runtime, so Gson can build
 * typed session objects.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.google.gson.reflect.TypeToken

class SessionListTypeToken : TypeToken<List<SessionData>>()
