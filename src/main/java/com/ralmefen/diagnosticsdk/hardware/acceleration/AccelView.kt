/*
 * Declares the motion test screen's view calls; by default a queued command replaces any earlier
 * queued command of the same name, keeping only the latest.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AccelView : BaseTestView {

    fun showStartState()

    fun updateGyroProgress(
        linesCount: Int,
        pitch: Float,
        roll: Float,
        successIndexes: Set<Int>
    )
}
