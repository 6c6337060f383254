package com.ralmefen.diagnosticsdk

import com.ralmefen.diagnosticsdk.utils.AppUtils
import com.ralmefen.diagnosticsdk.utils.ReleaseType

/**
 * The release type the SDK runs as: the app's variant at first; a B2B session whose store takes
 * the online user flow goes on as a full one.
 */
internal class BuildTypeController {

    /**
     * A variant that matches no ReleaseType falls back to FULL.
     */
    private var currentType = ReleaseType.values().firstOrNull { it.type == AppUtils.appVariant } ?: ReleaseType.FULL

    fun getCurrentType(): ReleaseType = currentType

    fun checkTypeForChangeState() {
        // Only B2B changes; FULL and every other type stay as they are.
        if (currentType == ReleaseType.B2B) currentType = ReleaseType.FULL
    }
}
