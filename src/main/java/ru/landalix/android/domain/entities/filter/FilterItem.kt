/*
 * Base filter entry shared by all the subtypes. Every field is nullable except option and checked,
 * and checked is the only mutable one.
 */
package ru.landalix.android.domain.entities.filter

open class FilterItem(
    val code: String? = null,
    open val name: String? = null,
    val option: Int = 0,
    val order: Int? = null,
    val value: Int? = null,
    val valueCode: String? = null,
    var checked: Boolean = false
)
