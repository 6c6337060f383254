/*
 * Snapshot of battery and power-save state, with a low-level check whose threshold depends on
 * whether work is running.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.service

data class BatteryStatus(
    val level: Int,
    val isCharging: Boolean,
    val isUnknownError: Boolean,
    val isActivityStart: Boolean,
    val isPowerSaveModeEnabled: Boolean
) {
    private val batteryLevelToStart = 15 // minimum level to start
    private val batteryLevelToStopLoad = 7 // minimum level while running

    /**
     * Level 10 counts as low before starting but not while running.
     */
    fun isBatteryLowLevel(isRunning: Boolean): Boolean {
        if(isRunning) {
            return level < batteryLevelToStopLoad
        }
        return level < batteryLevelToStart
    }

}
