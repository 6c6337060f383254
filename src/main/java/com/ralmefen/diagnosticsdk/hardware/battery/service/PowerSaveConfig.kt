/*
 * Maps the device manufacturer to the settings key, broadcast action and mode value used to detect
 * power-save mode. getByManufacturer compares Build.MANUFACTURER case-insensitively and falls back
 * to DEFAULT, whose only non-null field is the platform action.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.service

import android.os.Build
import android.os.PowerManager

enum class PowerSaveConfig(val manufacturer: String?, val settingKey: String?, val intentAction: String, val mode: Int?) {
    HUAWEI("Huawei", "SmartModeStatus", "huawei.intent.action.POWER_MODE_CHANGED_ACTION", 4),
    XIAOMI("Xiaomi", "POWER_SAVE_MODE_OPEN", "miui.intent.action.POWER_SAVE_MODE_CHANGED", 1),
    DEFAULT(null, null, PowerManager.ACTION_POWER_SAVE_MODE_CHANGED, null);//Google base constant

    companion object {
        fun getByManufacturer(): PowerSaveConfig {
            val string = Build.MANUFACTURER
            return values().firstOrNull { it.manufacturer.equals(string, true) } ?: DEFAULT
        }
    }
}
