/*
 * Adds showTest to the base test view; each new command replaces the earlier ones stored for
 * replay.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface TouchscreenView : BaseTestView {
    fun showTest()
}
