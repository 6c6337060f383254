/*
 * Visual state filter entry that passes five fields to FilterItem, leaving valueCode null and
 * checked false.
 */
package ru.landalix.android.domain.entities.filter

class FilterVisualStateItem(
    code: String,
    name: String,
    option: Int,
    order: Int,
    value: Int
) : FilterItem(code, name, option, order, value)
