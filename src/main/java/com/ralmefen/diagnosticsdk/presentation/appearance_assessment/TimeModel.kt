/*
 * Immutable value holding two optional string timestamps and an integer expiry period.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

data class TimeModel(
    val timerStart: String?,
    val timeStamp: String?,
    val expiredPeriod: Int
)
