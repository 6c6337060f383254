/*
 * Bundles one entry's report identifiers, dates, paid flag, status and embedded ReportTariff; no
 * field is nullable.
 */
package com.ralmefen.diagnosticsdk.entity.order

data class OrderListItem(
    val expiredDate: String,
    val paid: Boolean,
    val reportDate: String,
    val reportId: String,
    val reportNumber: Int,
    val reportTariff: ReportTariff,
    val reportTariffId: String,
    val reportUid: String,
    val sellSessionId: String,
    val status: String
)
