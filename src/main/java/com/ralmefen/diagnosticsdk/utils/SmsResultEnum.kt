/*
 * Four named outcomes for SMS handling, in declaration order.
 */
package com.ralmefen.diagnosticsdk.utils

enum class SmsResultEnum {
    SUCCESS,
    NO_ATTEMPTS,
    SESSION_CLOSED,
    OOPS_ERROR,
}
