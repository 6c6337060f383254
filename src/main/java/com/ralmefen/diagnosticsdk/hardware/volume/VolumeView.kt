/*
 * Declares the two volume screens the presenter can show, each replayed to views under
 * SingleStateStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.volume

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface VolumeView : BaseTestView {

    fun showVolumeUp()
    fun showVolumeDown()
}
