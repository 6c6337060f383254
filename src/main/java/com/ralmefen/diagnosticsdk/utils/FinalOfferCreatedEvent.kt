/*
 * Marker event with no fields, which FirebaseLogger logs as offer_created.
 */
package com.ralmefen.diagnosticsdk.utils

class FinalOfferCreatedEvent : BaseEvent
