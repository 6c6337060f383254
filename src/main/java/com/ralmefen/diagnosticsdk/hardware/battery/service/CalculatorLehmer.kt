package com.ralmefen.diagnosticsdk.hardware.battery.service

import kotlin.math.pow

//Busy computation, used only to load the system
class CalculatorLehmer {

    /**
     * The result of pow is discarded; the loop only burns CPU, counting from 1 to 19999999 in
     * steps of 1.
     */
    fun calculateLehmer() {
        2.0.pow(20000000.0)
        var originalIndex = 1.0
        while(originalIndex != 20000000.0 - 1) {
            originalIndex += 1
        }
    }

}
