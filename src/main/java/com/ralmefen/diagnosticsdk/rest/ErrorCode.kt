/*
 * Names of error conditions around sell sessions, IMEIs, models, versions and required fields.
 */
package com.ralmefen.diagnosticsdk.rest

enum class ErrorCode {
    SELL_SESSION_NOT_FOUND,
    IMEI_ALREADY_EXISTS,
    SELL_SESSION_CONFLICT,
    VERSION_ALREADY_EXISTS,
    MODEL_ALREADY_EXISTS,
    BLANK_REQUIRE_FIELD
}
