/*
 * Groups one diagnostic run's OS version, battery levels at start and finish, and its per-test
 * results.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

import com.ralmefen.diagnosticsdk.domain.model.TestsResult

data class ResultsDiagnostic(
    val osVersion: String,
    val batteryLevelOnStart: Int,
    val batteryLevelOnFinish: Int,
    val tests:  List<TestsResult>
)
