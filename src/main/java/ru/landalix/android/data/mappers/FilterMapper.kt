/*
 * Turns an Option into one of several filter item types, one method per target type. Each method
 * copies the same five fields (code, name, option, order and value) unchanged. mapToColor alone
 * also carries valueCode. The caller picks the method, so the same Option can become a FilterItem
 * or any of the specific items depending on which one is called.
 */
package ru.landalix.android.data.mappers

import ru.landalix.android.data.entities.Option
import ru.landalix.android.domain.entities.filter.FilterColorItem
import ru.landalix.android.domain.entities.filter.FilterInnerMemoryItem
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.domain.entities.filter.FilterMemoryItem
import ru.landalix.android.domain.entities.filter.FilterModelItem
import ru.landalix.android.domain.entities.filter.FilterOSItem
import ru.landalix.android.domain.entities.filter.FilterScreenSizeItem
import ru.landalix.android.domain.entities.filter.FilterTechStateItem
import ru.landalix.android.domain.entities.filter.FilterVisualStateItem

class FilterMapper : Mapper<Option, FilterItem>{

    /**
     * This is the Mapper contract method, so generic code that holds only a Mapper<Option,
     * FilterItem> gets the base FilterItem here, never one of the specific subtypes below.
     */
    override fun mapFromEntity(type: Option): FilterItem {
        return FilterItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    /**
     * This is the only method that reads type.valueCode. Any other item type that needs valueCode
     * must pass it through its own method in the same way.
     */
    fun mapToColor(type: Option): FilterColorItem {
        return FilterColorItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
            valueCode = type.valueCode
        )
    }

    fun mapToModel(type: Option): FilterModelItem {
        return FilterModelItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    /**
     * This method and mapToMemory build different types from identical inputs, so the same Option
     * gives equal field values under both.
     */
    fun mapToInnerMemory(type: Option): FilterInnerMemoryItem {
        return FilterInnerMemoryItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    fun mapToMemory(type: Option): FilterMemoryItem {
        return FilterMemoryItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    fun mapToScreenSize(type: Option): FilterScreenSizeItem {
        return FilterScreenSizeItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    fun mapToTechState(type: Option): FilterTechStateItem {
        return FilterTechStateItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    /**
     * This method follows the same five-field copy as the others despite lacking the To prefix in
     * its name.
     */
    fun mapVisualState(type: Option): FilterVisualStateItem {
        return FilterVisualStateItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

    fun mapToOS(type: Option): FilterOSItem {
        return FilterOSItem(
            code = type.code,
            name = type.name,
            option = type.option,
            order = type.order,
            value = type.value,
        )
    }

}
