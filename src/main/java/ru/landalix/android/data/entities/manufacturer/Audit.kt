/*
 * Records creation, modification and user details; two fields are typed Any.
 */
package ru.landalix.android.data.entities.manufacturer

data class Audit(
    val created: Any,
    val modified: String,
    val user: Any
)
