/*
 * Holds a test code, a Boolean result and the result text, and any of the three may be null.
 */
package ru.landalix.android.data.entities.phone

data class FuncTest(
    val testCode: String?,
    val testResult: Boolean?,
    val testResultText: String?
)
