package com.ralmefen.diagnosticsdk.utils

/**
 * Event for a successful sign-in.
 */
class AuthEvent : BaseEvent
