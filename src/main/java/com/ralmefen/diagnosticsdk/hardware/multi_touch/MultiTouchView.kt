/*
 * Adds showTest to BaseTestView. The interface defaults to SingleStateStrategy, so each new
 * command replaces the stored one.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface MultiTouchView : BaseTestView {
    fun showTest()
}
