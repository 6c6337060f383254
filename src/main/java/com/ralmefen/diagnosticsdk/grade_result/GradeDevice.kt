/*
 * Four grade values A to D; ordinal order follows declaration order.
 */
package com.ralmefen.diagnosticsdk.grade_result

enum class GradeDevice {
    A,
    B,
    C,
    D
}
