/*
 * Puts the wrapped ordering first. Only when it reports a tie are sessions ordered by updatedAt,
 * newest first.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData

class SessionThenByUpdatedComparator(
    private val thenByDescending: Comparator<SessionData>,
) : Comparator<SessionData> {
    override fun compare(o1: SessionData, o2: SessionData): Int {
        return thenByDescending.compare(o1, o2).let { compareResult ->
            if (compareResult == 0) {
                // The swapped arguments make the later updatedAt sort first. For example, o1 at 5
                // and o2 at 9 gives a positive result, so o2 comes first.
                compareValues(o2.updatedAt, o1.updatedAt)
            } else {
                compareResult
            }
        }
    }
}
