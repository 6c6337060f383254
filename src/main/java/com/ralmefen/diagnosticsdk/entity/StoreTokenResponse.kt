/*
 * Response model whose three fields all default to null when absent.
 */
package com.ralmefen.diagnosticsdk.entity

data class StoreTokenResponse(
    val id: Int? = null,
    val withdrawalEnabled: Boolean? = null,
    val callDeliveryEnabled: Boolean? = null,
)
