/*
 * Turns a ReadableManufacturer into a FilterBrandItem; code, order and id pass straight through,
 * and a missing description or name becomes an empty string.
 */
package ru.landalix.android.data.mappers

import ru.landalix.android.data.entities.ReadableManufacturer
import ru.landalix.android.domain.entities.filter.FilterBrandItem

class BrandMapper : Mapper<ReadableManufacturer, FilterBrandItem>{

    override fun mapFromEntity(type: ReadableManufacturer): FilterBrandItem {
        return FilterBrandItem(
            type.code,
            type.description?.name ?: "",
            order = type.order,
            value = type.id
        )
    }

}
