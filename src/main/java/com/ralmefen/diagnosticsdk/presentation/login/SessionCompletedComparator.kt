/*
 * Sorts sessions whose status is DIAGNOSTICS_COMPLETED ahead of all others. Sessions within each
 * group are left tied.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData

class SessionCompletedComparator : Comparator<SessionData> {
    override fun compare(o1: SessionData, o2: SessionData): Int {
        // The arguments are swapped because false sorts before true. A completed o1 against an
        // incomplete o2 gives -1.
        return compareValues(
            o2.status == SessionData.Status.DIAGNOSTICS_COMPLETED,
            o1.status == SessionData.Status.DIAGNOSTICS_COMPLETED,
        )
    }
}
