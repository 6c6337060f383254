/*
 * Holds one filter with its code, name and selectable options.
 */
package ru.landalix.android.data.entities.filter

data class FilterDataItem(
    val code: String,
    val descId: Int,
    val name: String,
    val optionId: Int,
    val options: List<Option>
)
