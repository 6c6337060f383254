/*
 * Immutable record where every field, the counts included, may be null.
 */
package ru.landalix.android.data.entities.sellphone

data class ResultTest(
    val manufacturer: String?,
    val model: String?,
    val numberOfCompletedTests: Int?,
    val storage: Int?,
    val testsCount: Int?
)
