/*
 * Returns the Success value, or null for either failure case.
 */
@file:JvmName("ResultWrapperKt")

package com.ralmefen.diagnosticsdk.entity

fun <T> ResultWrapper<T>.getOrNull(): T? {
    return when (this) {
        is ResultWrapper.Success -> this.value
        else -> null
    }
}
