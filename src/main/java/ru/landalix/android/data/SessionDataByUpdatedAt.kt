/*
 * Orders sessions by updatedAt ascending; through compareValues a null timestamp sorts before any
 * value.
 */
package ru.landalix.android.data

import com.ralmefen.diagnosticsdk.domain.model.SessionData

internal class SessionDataByUpdatedAt : Comparator<SessionData> {
    override fun compare(
        a: SessionData,
        b: SessionData,
    ): Int = compareValues(a.updatedAt, b.updatedAt)
}
