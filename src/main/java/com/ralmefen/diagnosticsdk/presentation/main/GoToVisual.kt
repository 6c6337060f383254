/*
 * Single-method callback contract; implementers decide what goToVisualDiagnostic does.
 */
package com.ralmefen.diagnosticsdk.presentation.main

interface GoToVisual {
    fun goToVisualDiagnostic()
}
