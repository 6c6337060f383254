package ru.landalix.android.data

import com.ralmefen.diagnosticsdk.domain.model.SessionData
import kotlin.comparisons.compareValues

/**
 * Wraps another comparator and breaks its ties by update time; every compared element must be a
 * SessionData.
 */
public class SessionDataComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Primary comparison
        val statusComparison = comparator.compare(a, b)
        
        // On a tie, the most recently updated session comes first
        return if (statusComparison == 0) {
            // Arguments are swapped (b before a), so a later updatedAt sorts earlier.
            compareValues((b as SessionData).updatedAt, (a as SessionData).updatedAt)
        } else {
            statusComparison
        }
    }
}
