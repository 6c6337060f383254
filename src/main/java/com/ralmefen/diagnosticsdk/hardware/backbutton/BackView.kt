/*
 * Adds the back-press prompt to the base test view, and Moxy queues its commands with
 * AddToEndSingleStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BackView : BaseTestView {

    fun showPressBack()
}
