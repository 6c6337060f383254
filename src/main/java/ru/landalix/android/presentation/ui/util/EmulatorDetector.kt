/*
 * Returns true as soon as any one build property matches its prefix or substring; the checks run
 * in order and stop at the first hit.
 */
package ru.landalix.android.presentation.ui.util

import android.os.Build

/**
 * Tells an emulator from a phone by the build properties that emulator images set.
 */
object EmulatorDetector {

    fun isEmulator(): Boolean {
        // Brand and device must both start with "generic" for that check to count, and every match
        // is case-sensitive.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.startsWith("sdk") ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu")
    }
}
