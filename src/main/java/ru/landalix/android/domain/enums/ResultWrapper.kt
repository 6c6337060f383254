/*
 * Outcome of an operation. Success carries a value, NetworkError is one shared object, and
 * GenericError carries an optional code and message.
 */
package ru.landalix.android.domain.enums

sealed class ResultWrapper<out T> {

    data class Success<out T>(val value: T) : ResultWrapper<T>()

    object NetworkError : ResultWrapper<Nothing>()

    data class GenericError(
        val code: Int? = null,
        val error: String? = null
    ) : ResultWrapper<Nothing>()
}
