/*
 * Defines a data-free event for a started SIM test, told apart by class alone.
 */
package com.ralmefen.diagnosticsdk.utils

class SimTestStartEvent : BaseEvent
