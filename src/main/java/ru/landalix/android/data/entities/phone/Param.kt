/*
 * Name and value pair in which either side may be null.
 */
package ru.landalix.android.data.entities.phone

data class Param(
    val paramName: String?,
    val paramValue: String?
)
