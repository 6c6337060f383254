/*
 * Brand filter entry that passes every field to FilterItem; option defaults to 0, so callers may
 * omit it.
 */
package ru.landalix.android.domain.entities.filter

class FilterBrandItem(
    code: String,
    name: String,
    option: Int = 0,
    order: Int,
    value: Int
) : FilterItem(code, name, option, order, value)
