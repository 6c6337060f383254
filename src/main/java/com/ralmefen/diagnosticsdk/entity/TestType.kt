/*
 * Catalog of device tests, each pairing a numeric serialNumber with a readable testName.
 */
package com.ralmefen.diagnosticsdk.entity

enum class TestType(val serialNumber: Int, val testName: String) {

    /**
     * serialNumber runs from 1 to 22 in declaration order, so here it equals ordinal + 1, e.g. NFC
     * has ordinal 21 and number 22.
     */
    CHARGE(1, "charger"),
    BATTERY(2, "battery"),
    BLUETOOTH(3, "bluetooth"),
    WIFI(4, "wi-fi"),
    VIBRATE(5, "vibration"),
    FLASHLIGHT(6, "flashlight"),
    TOUCHSCREEN(7, "screentouch"),
    MULTITOUCH(8, "multtouch"),
    GSM(9, "gsm"),
    FINGERPRINT(10, "id-touch"),
    SPEAKER_MICROPHONE(11, "speaker and microfone"),
    SOUND(12, "sound"),
    MICROPHONE(13, "microphone"),
    POWER_BUTTON(14, "power button"),
    VOLUME(15, "volume change"),
    BACK_BUTTON(16, "back button"),
    HOME_BUTTON(17, "home button"),
    RECENTAPPS_BUTTON(18, "recentapps button"),
    ACCELEROMETR(19, "accelerometer"),
    CAMERA_FRONT(20, "frontal camera"),
    CAMERA_BACK(21, "main camera"),
    NFC(22, "nfc"),
    /**
     * UNKNOWN breaks that sequence with 999, keeping it apart from the real numbers.
     */
    UNKNOWN(999, "-")
}
