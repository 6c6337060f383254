/*
 * Session snapshot: an id, one of two diagnostics states, and an updatedAt Long.
 */
package com.ralmefen.diagnosticsdk.domain.model

data class SessionData(
    val id: String,
    val status: Status,
    val updatedAt: Long,
) {
    enum class Status {
        DIAGNOSTICS_STARTED,
        DIAGNOSTICS_COMPLETED,
    }
}
