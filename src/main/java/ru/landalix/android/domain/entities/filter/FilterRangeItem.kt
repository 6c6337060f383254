/*
 * Plain pair of min and max bounds; it is not a FilterItem, so it cannot go into FilterItem lists.
 */
package ru.landalix.android.domain.entities.filter

class FilterRangeItem(val minRange: Int, val maxRange: Int)
