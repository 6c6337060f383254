/*
 * Matches filter entries by value and option only, ignoring name, code and checked. A
 * FilterMinRangeItem and a FilterMaxRangeItem therefore match, since both have a null value and
 * option 0.
 */
@file:JvmName("FilterItemKt")

package ru.landalix.android.domain.entities.filter

fun Iterable<FilterItem>.filterContains(item: FilterItem): Boolean =
    any { it.value == item.value && it.option == item.option }

fun Iterable<FilterItem>.findFilter(item: FilterItem): FilterItem? =
    find { it.value == item.value && it.option == item.option }
