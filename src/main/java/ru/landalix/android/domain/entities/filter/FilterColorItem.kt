/*
 * Color filter entry; unlike the other shown subtypes, it also passes valueCode up to FilterItem.
 */
package ru.landalix.android.domain.entities.filter

class FilterColorItem(
    code: String,
    name: String,
    option: Int,
    order: Int,
    value: Int,
    valueCode: String
) : FilterItem(code, name, option, order, value, valueCode)
