/*
 * Marker event with no fields, which FirebaseLogger logs as sale_success.
 */
package com.ralmefen.diagnosticsdk.utils

class DeviceSoldEvent : BaseEvent
