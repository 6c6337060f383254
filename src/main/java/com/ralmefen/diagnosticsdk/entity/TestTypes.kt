/*
 * Lookup table from snake_case test keys to TestType constants, with each key naming one test.
 */
package com.ralmefen.diagnosticsdk.entity

object TestTypes {
    /**
     * Holds 22 keys, one for each constant except UNKNOWN. A key not listed gives null from get,
     * not UNKNOWN. Keys differ from testName, e.g. "morse_code" maps to SPEAKER_MICROPHONE, whose
     * testName is "speaker and microfone".
     */
    val pairs = mapOf(
        "front_camera" to TestType.CAMERA_FRONT,
        "main_camera" to TestType.CAMERA_BACK,
        "volume_buttons" to TestType.VOLUME,
        "home_button" to TestType.HOME_BUTTON,
        "flashlight" to TestType.FLASHLIGHT,
        "fingerprint_scanner" to TestType.FINGERPRINT,
        "touchscreen" to TestType.TOUCHSCREEN,
        "cellular_module" to TestType.GSM,
        "overview_button" to TestType.RECENTAPPS_BUTTON,
        "nfc" to TestType.NFC,
        "wifi" to TestType.WIFI,
        "accelerometer" to TestType.ACCELEROMETR,
        "vibration_module" to TestType.VIBRATE,
        "charging" to TestType.CHARGE,
        "bluetooth" to TestType.BLUETOOTH,
        "back_button" to TestType.BACK_BUTTON,
        "multitouch" to TestType.MULTITOUCH,
        "morse_code" to TestType.SPEAKER_MICROPHONE,
        "battery" to TestType.BATTERY,
        "lock_button" to TestType.POWER_BUTTON,
        "loud_speaker" to TestType.SOUND,
        "microphone" to TestType.MICROPHONE,
    )
}
