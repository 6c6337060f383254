package com.ralmefen.diagnosticsdk.utils

/**
 * Partner channels with their own offer screen; type is the stored channel code.
 */
enum class B2bType(val type: String) {
    /**
     * The type string is the stored code, so renaming the constant does not change stored data.
     */
    SMARTA("smarta"),
}
