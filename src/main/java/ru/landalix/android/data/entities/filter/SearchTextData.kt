/*
 * Wraps a plain list of model strings in one data object.
 */
package ru.landalix.android.data.entities.filter

data class SearchTextData(
    val models: List<String>
)
