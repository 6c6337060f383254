/*
 * Filter entry that passes five fields to FilterItem, with valueCode left null and checked
 * starting false.
 */
package ru.landalix.android.domain.entities.filter

class FilterOSItem(
    code: String,
    name: String,
    option: Int,
    order: Int,
    value: Int
) : FilterItem(code, name, option, order, value)
