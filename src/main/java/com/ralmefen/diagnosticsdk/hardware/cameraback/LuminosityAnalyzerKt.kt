/*
 * Holds the one-second minimum gap between brightness measurements, in milliseconds.
 */
@file:JvmName("LuminosityAnalyzerKt")

package com.ralmefen.diagnosticsdk.hardware.cameraback

import java.util.concurrent.TimeUnit

internal val FRAME_THRESHOLD = TimeUnit.SECONDS.toMillis(1)
