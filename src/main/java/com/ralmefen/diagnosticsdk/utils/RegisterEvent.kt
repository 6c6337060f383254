/*
 * Defines a data-free event that other BaseEvents can tell apart only by its class.
 */
package com.ralmefen.diagnosticsdk.utils

class RegisterEvent : BaseEvent
