/*
 * Search text entry that holds the text as its name and starts out checked; its value is null and
 * its option is 0.
 */
package ru.landalix.android.domain.entities.filter

class FilterSearchItem(
    name: String
) : FilterItem(name = name, checked = true)
