/*
 * Orders sessions by ascending updatedAt through compareValues. Equal timestamps compare as zero,
 * which leaves their order to the sort.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData

private class SessionUpdatedAtComparator : Comparator<SessionData> {
    override fun compare(a: SessionData, b: SessionData) = compareValues(a.updatedAt, b.updatedAt)
}
