/*
 * Named group of Param entries where the name and list may be null.
 */
package ru.landalix.android.data.entities.phone

data class ParamCategory(
    val paramCategoryName: String?,
    val params: List<Param>?
)
