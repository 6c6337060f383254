/*
 * Declares the flashlight screen contract: the shared test view calls plus startTest, all queued
 * single-state.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface FlashlightView : BaseTestView {

    fun startTest()
}
