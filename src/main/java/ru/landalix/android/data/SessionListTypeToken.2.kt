package ru.landalix.android.data

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<SessionData> in the generic signature, so Gson can read the element type
 * at runtime.
 */
public class SessionListTypeToken internal constructor() : TypeToken<List<SessionData>>()
