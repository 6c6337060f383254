/*
 * Lower price bound entry whose name is rebuilt from range on each read; its value stays null and
 * its option stays 0.
 */
package ru.landalix.android.domain.entities.filter

class FilterMinRangeItem(
    val range: Int,
    checked: Boolean = false
) : FilterItem(checked = checked) {
    override val name: String get() = "Цена от $range"
}
