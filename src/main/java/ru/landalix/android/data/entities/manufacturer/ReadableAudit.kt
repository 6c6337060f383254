/*
 * Audit values nested in Manufacturer; created and user accept any non-null object.
 */
package ru.landalix.android.data.entities.manufacturer

data class ReadableAudit(
    val created: Any,
    val modified: String,
    val user: Any
)
