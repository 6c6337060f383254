/*
 * Lists the in-app event kinds, each constant paired with a fixed string that is read through
 * parameterName.
 */
package com.ralmefen.diagnosticsdk.entity

/**
 * Log appsflyer event
 */
enum class AFInAppEventParameterName(val parameterName: String) {
    PURCHASE("af_purchase"),
    REGISTER("af_register"),
    AUTH("af_auth"),
    DIAGNOSTIC_START("af_diagnostic_start"),
    DIAGNOSTIC_DONE("af_diagnostic_done"),
    FINAL_OFFER_CREATED("af_final_offer_created"),
    REPORT_PURCHASE("af_report_purchase"),
    DEVICE_SOLD("af_device_sold")
}
