/*
 * Holds a tariff id, two name strings and an Int price, none nullable.
 */
package com.ralmefen.diagnosticsdk.entity.order

data class ReportTariff(
    val id: String,
    val price: Int,
    val tariff: String,
    val tariffName: String
)
