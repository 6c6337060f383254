/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.landalix.android.domain.repositories.local

class LocalStorageManager
