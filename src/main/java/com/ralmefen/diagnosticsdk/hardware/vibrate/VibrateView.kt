/*
 * Adds the vibration test's three screens to BaseTestView, and SingleStateStrategy keeps only the
 * latest screen command for replay.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface VibrateView : BaseTestView {
    fun showDescriptionLayout()
    fun prepareState()
    fun showTest()
}
