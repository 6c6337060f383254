/*
 * Describes one selectable value inside a filter.
 */
package ru.landalix.android.data.entities.filter

data class Option(
    val code: String,
    val description: String,
    val name: String,
    val option: Int,
    val order: Int,
    val value: Int,
    val valueCode: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var checked: Boolean = false
}
