/*
 * Upper price bound entry whose name is rebuilt from range on each read, so range 5000 gives a
 * label ending in 5000.
 */
package ru.landalix.android.domain.entities.filter

class FilterMaxRangeItem(
    val range: Int,
    checked: Boolean = false
) : FilterItem(checked = checked) {
    override val name: String get() = "Цена до $range"
}
