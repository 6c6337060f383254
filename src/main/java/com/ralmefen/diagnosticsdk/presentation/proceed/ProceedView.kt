/*
 * Declares the two screen updates the presenter sends. Under add-to-end-single, only the latest
 * call of each kind is replayed.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProceedView : MvpView {

    fun getDeviceInformation(
        bestPrice: String,
        brandModelStr: String,
        isPriceVisible: Boolean,
    )

    fun showError()
}
