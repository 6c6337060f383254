/*
 * Four possible outcomes of an SMS step, with no attached data.
 */
package ru.landalix.android.presentation.ui.enums

enum class SmsResultEnum {
    SUCCESS, NO_ATTEMPTS, SESSION_CLOSED, OOPS_ERROR
}
