/*
 * Defines a data-free event for a finished SIM test, told apart by class alone.
 */
package com.ralmefen.diagnosticsdk.utils

class SimTestDoneEvent : BaseEvent
