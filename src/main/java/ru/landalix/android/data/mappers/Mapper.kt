/*
 * A single-method contract that turns data-layer type E into domain type D.
 */
package ru.landalix.android.data.mappers

interface Mapper<E, D> {
    fun mapFromEntity(type: E): D
}
