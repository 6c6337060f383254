package com.ralmefen.diagnosticsdk.presentation.login

/**
 * Upper limit on the size of the session list.
 */
private const val SESSION_LIST_MAX_SIZE = 5
