/*
 * Adds showView to the base test view; under SingleStateStrategy each command replaces those
 * queued earlier.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface PowerButtonView : BaseTestView {
    fun showView()
}
