/*
 * Defines a data-free event for a skipped SIM test, told apart by class alone.
 */
package com.ralmefen.diagnosticsdk.utils

class SimTestSkipEvent : BaseEvent
