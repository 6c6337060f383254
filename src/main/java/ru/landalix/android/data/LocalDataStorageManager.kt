package ru.landalix.android.data

/**
 * Size limit of 5 for the session list.
 */
private const val SESSION_LIST_MAX_SIZE = 5
