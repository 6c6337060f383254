package ru.landalix.android.data

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import kotlin.comparisons.compareValues

// Orders sessions with completed diagnostics before the others.
internal class SessionCompletedDescendingComparator : Comparator<SessionData> {
    /**
     * Arguments are swapped so that, with false below true, a completed first gives
     * compareValues(false, true) < 0; equal status gives 0.
     */
    override fun compare(first: SessionData, second: SessionData): Int =
        compareValues(
            second.status == SessionData.Status.DIAGNOSTICS_COMPLETED,
            first.status == SessionData.Status.DIAGNOSTICS_COMPLETED
        )
}
