/*
 * Maps a JSON message for Gson: each @SerializedName pins a property to its key, so renaming a
 * property keeps the wire format.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

import com.google.gson.annotations.SerializedName

/**
 * Only timestamp and type are declared non-null, yet Gson does not enforce Kotlin nullability.
 */
data class WebSocketDTO(
    @SerializedName("sellSessionId")
    val sellSessionId: String?,
    @SerializedName("entityType")
    val entityType: EntityType?,
    @SerializedName("eventType")
    val eventType: EventType?,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("timerStarted")
    val timerStarted: String?,
    @SerializedName("type")
    val type: TestType,
    @SerializedName("description")
    val description: String?,
    @SerializedName("details")
    val details: Details?,
    @SerializedName("expiredPeriod")
    val expiredPeriod: Int?,
    @SerializedName("offerPrice")
    val offerPrice: Int?,
    @SerializedName("contextId")
    val contextId: String?
)
