/*
 * Declares an internal TAG string constant for the front camera package.
 */
@file:JvmName("FrontCameraFragmentKt")

package com.ralmefen.diagnosticsdk.hardware.camerafront

internal const val TAG = "FrontCameraFragment"
