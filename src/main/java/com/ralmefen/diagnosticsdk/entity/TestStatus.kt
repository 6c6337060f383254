/*
 * Enum of test states: pending, success, fail and cancelled.
 */
package com.ralmefen.diagnosticsdk.entity

enum class TestStatus {
    PENDING, SUCCESS, FAIL, CANCELLED
}
