/*
 * Device description sent by DiagnosticRepository when creating a diagnostic session; only imeis
 * has a default value.
 */
package com.ralmefen.diagnosticsdk.rest

data class DeviceInfoTest(
        val os: String?,
        val brand: String,
        val modelName: String,
        val modelVersion: String?,
        val imeis: List<String>? = null,
        val hardwares: List<String>,
        val saleId: String,
        val storage: Int,
        val osVersion: String
)
