/*
 * Sealed outcome type covering a success value, a generic error, and a network failure.
 */
package com.ralmefen.diagnosticsdk.entity

sealed class ResultWrapper<out T> {
    data class Success<T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: String? = null) :
        ResultWrapper<Nothing>()

    /**
     * Typed as ResultWrapper<Nothing>, so covariance lets this singleton stand in for any T.
     */
    object NetworkError : ResultWrapper<Nothing>()
}
