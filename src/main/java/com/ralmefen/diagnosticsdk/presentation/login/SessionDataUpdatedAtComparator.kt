/*
 * Sorts sessions in ascending order by their updatedAt value, oldest first.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.ralmefen.diagnosticsdk.domain.model.SessionData

import java.util.Comparator

import kotlin.comparisons.compareValues

class SessionDataUpdatedAtComparator : Comparator<SessionData> {

    /**
     * compareValues ranks null below any value, so a session whose updatedAt is null sorts first.
     */
    override fun compare(a: SessionData, b: SessionData) = compareValues(a.updatedAt, b.updatedAt)

}
