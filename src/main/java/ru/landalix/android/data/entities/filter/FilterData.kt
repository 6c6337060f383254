/*
 * A mutable list of filter entries; each lookup and removal behaves exactly as ArrayList does.
 */
package ru.landalix.android.data.entities.filter

/**
 * Every override only delegates to super, so matching uses FilterDataItem's data-class equality,
 * which compares all five fields, including the options list.
 */
class FilterData : ArrayList<FilterDataItem>(){
    override fun contains(element: FilterDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FilterDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FilterDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: FilterDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FilterDataItem {
        return super.removeAt(index)
    }
}
