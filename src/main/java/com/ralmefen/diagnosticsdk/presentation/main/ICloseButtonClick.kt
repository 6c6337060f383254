/*
 * Single-method callback contract; implementers decide what closePressed does.
 */
package com.ralmefen.diagnosticsdk.presentation.main

interface ICloseButtonClick {
    fun closePressed()
}
