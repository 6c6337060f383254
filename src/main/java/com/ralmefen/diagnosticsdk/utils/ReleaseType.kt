/*
 * Lists the release variants, each mapped to its lowercase string form in type.
 */
package com.ralmefen.diagnosticsdk.utils

enum class ReleaseType(val type: String) {
    FULL("full"),
    LITE("lite"),
    B2B("b2b")
}
